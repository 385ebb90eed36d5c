/*
 * Reads and writes BaseResponse<T> as a JSON object with Moshi. Field names are matched by index
 * against options, and each field goes through its own delegate adapter. The payload adapter comes
 * from the single type argument passed at construction.
 */
package com.ralberex.calendar.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("unused")
class BaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<BaseResponse<T?>>() {
  init {
    // Moshi hands over the type arguments of the requested type, so BaseResponse<User> gives one
    // entry, User. Any other count fails here.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
    }

    /**
     * The index order here matches the when branches below: 0 is code, 1 is msg and 2 is data.
     */
    val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "code")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msg")

  val anyAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(),
      "data")


  override fun fromJson(reader: JsonReader): BaseResponse<T?> {
        // These locals start as null to mark fields not yet seen, so missing fields can be
        // reported after the loop.
        var code: Int? = null
        var msg: String? = null
        var data: Any? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A code or msg that is present but null throws unexpectedNull, while an absent one throws
        // missingProperty below. data accepts both cases.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg",
            reader)
        2 -> data = anyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so {"code":0,"msg":"ok","x":1} still parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BaseResponse<T?>(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
        data = data as T?
    )
  }

  override fun toJson(writer: JsonWriter, value: BaseResponse<T?>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("msg")
    stringAdapter.toJson(writer, value.msg)
    writer.name("data")
    anyAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BaseResponse)"
}
