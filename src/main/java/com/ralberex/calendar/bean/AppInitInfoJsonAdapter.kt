/*
 * Converts AppInitInfo to and from a JSON object with the keys adFlag and cpm, both required
 * non-null integers; unknown keys are skipped on read.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.Moshi

class AppInitInfoJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<AppInitInfo>() {
  /**
   * The position of each name is the index selectName returns, so the when branches below depend
   * on this order.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("adFlag",
      "cpm")

  private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "isShowAd")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): AppInitInfo {
    var isShowAd: kotlin.Int? = null
    var cpm: kotlin.Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value; a JSON null throws instead of being stored.
        0 -> isShowAd = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("isShowAd", "adFlag", reader)
        1 -> cpm = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("cpm", "cpm", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name and then its value must both
          // be skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, which throws here; for example
    // {"adFlag":1} fails on cpm.
    return AppInitInfo(
        isShowAd = isShowAd ?: throw com.squareup.moshi.internal.Util.missingProperty("isShowAd", "adFlag", reader),
        cpm = cpm ?: throw com.squareup.moshi.internal.Util.missingProperty("cpm", "cpm", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: AppInitInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adFlag")
    intAdapter.toJson(writer, value_.isShowAd)
    writer.name("cpm")
    intAdapter.toJson(writer, value_.cpm)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AppInitInfo").append(')') }
}
