/*
 * Reads and writes `AdBaseResponse<T>` with Moshi, using one Type that stands for T. Reading
 * matches keys through an index table, rejects a null or absent code or msg, accepts a null or
 * absent data and skips other keys. Writing emits all three keys in a fixed order.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Type

internal class AdBaseResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<AdBaseResponse<T>>() {
    init {
        // Moshi passes the requested type's arguments; for example,
        // `AdBaseResponse<LaunchAppResult>` gives one entry, and any other count fails here at
        // construction.
        if (types.size != 1) {
            throw IllegalArgumentException("TypeVariable mismatch: Expecting 1 type for generic type variables [T]," +
                " but received ${types.size}")
        }
    }

    /**
     * The order here fixes the indices 0, 1 and 2 that `fromJson` branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("code", "msg","data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * The payload adapter is resolved from the type argument once, so a type Moshi cannot handle
     * fails when this adapter is built.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AdBaseResponse<T> {
        var code: Int? = null
        var msg: String? = null
        var data: T? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; an explicit null throws with the
                // reader's JSON path.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
                // An explicit null and an absent key both leave `data` null.
                2 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys fail only after the whole object is read; for example, `{"code":0}` throws
        // for msg.
        return AdBaseResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
            data = data
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AdBaseResponse<T>?) {
        // This adapter rejects a null object; `nullSafe()` is the wrapper for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("msg")
        stringAdapter.toJson(writer, value.msg)
        writer.name("data")
        // The data key is always written, and a null payload is handed to `dataAdapter` as is.
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 36 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 14 for the name
     * and 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AdBaseResponse").append(')')
    }

}
