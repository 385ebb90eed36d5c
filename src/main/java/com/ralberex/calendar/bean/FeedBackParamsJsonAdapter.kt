/*
 * Maps FeedBackParams to and from a JSON object with the keys packageName, appName, suggestWay and
 * suggestInfo, all required non-null strings. The property appPackageName is tied to the key
 * packageName, so the options list and toJson use the JSON name while error messages give both
 * names.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.Moshi

class FeedBackParamsJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<FeedBackParams>() {
  /**
   * Order here sets the selectName index, so index 0 means packageName and fills appPackageName.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("packageName", "appName", "suggestWay", "suggestInfo")

  /**
   * A single string adapter handles every field; it is created with the name appPackageName but
   * used for all four.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(String::class.java,
      emptySet(), "appPackageName")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): FeedBackParams {
    var appPackageName: kotlin.String? = null
    var appName: kotlin.String? = null
    var suggestWay: kotlin.String? = null
    var suggestInfo: kotlin.String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When the input holds null here, the error names both the property and its key,
        // appPackageName and packageName.
        0 -> appPackageName = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("appPackageName", "packageName", reader)
        1 -> appName = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("appName", "appName", reader)
        2 -> suggestWay = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("suggestWay", "suggestWay", reader)
        3 -> suggestInfo = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("suggestInfo", "suggestInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name first is needed because selectName does not consume a name it fails
          // to match.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only after the whole object is read; {"packageName":"a"} fails on
    // appName, the first absent one.
    return FeedBackParams(
        appPackageName = appPackageName ?: throw com.squareup.moshi.internal.Util.missingProperty("appPackageName",
            "packageName", reader),
        appName = appName ?: throw com.squareup.moshi.internal.Util.missingProperty("appName", "appName", reader),
        suggestWay = suggestWay ?: throw com.squareup.moshi.internal.Util.missingProperty("suggestWay", "suggestWay",
            reader),
        suggestInfo = suggestInfo ?: throw com.squareup.moshi.internal.Util.missingProperty("suggestInfo",
            "suggestInfo", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: FeedBackParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key written here is the same one fromJson matches, so the output can be read back by
    // this adapter.
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.appPackageName)
    writer.name("appName")
    stringAdapter.toJson(writer, value_.appName)
    writer.name("suggestWay")
    stringAdapter.toJson(writer, value_.suggestWay)
    writer.name("suggestInfo")
    stringAdapter.toJson(writer, value_.suggestInfo)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FeedBackParams").append(')') }
}
