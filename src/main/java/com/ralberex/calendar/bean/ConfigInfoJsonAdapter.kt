/*
 * Reads and writes ConfigInfo as a JSON object whose only key, configValue, must hold a non-null
 * string; any other keys are skipped on read.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.Moshi

class ConfigInfoJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<ConfigInfo>() {
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("configValue")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(String::class.java,
      emptySet(), "configValue")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): ConfigInfo {
    var configValue: kotlin.String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If configValue appears twice the last value wins; a JSON null throws rather than being
        // stored.
        0 -> configValue = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("configValue", "configValue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still pending after selectName, so it is skipped before its
          // value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without configValue, such as {}, throws here because the variable is still null.
    return ConfigInfo(
        configValue = configValue ?: throw com.squareup.moshi.internal.Util.missingProperty("configValue",
            "configValue", reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ConfigInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configValue")
    stringAdapter.toJson(writer, value_.configValue)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ConfigInfo").append(')') }
}
