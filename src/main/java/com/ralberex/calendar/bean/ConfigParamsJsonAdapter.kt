/*
 * Maps ConfigParams to and from a JSON object with four required string keys, reading them in any
 * order and writing them in declaration order. Reading collects each value into a nullable local
 * and builds the object only after the closing brace, so a missing or null key fails the whole
 * read.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.Moshi

class ConfigParamsJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<ConfigParams>() {
  /**
   * selectName returns the position in this list, which branches 0 to 3 below rely on; reordering
   * the names without the branches would swap fields.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("appVersion", "packageName", "channelCode", "configKey")

  /**
   * One string adapter is shared by all four fields even though it is created with the name
   * appVersion.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(String::class.java,
      emptySet(), "appVersion")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): ConfigParams {
    var appVersion: kotlin.String? = null
    var packageName: kotlin.String? = null
    var channelCode: kotlin.String? = null
    var configKey: kotlin.String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appVersion = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("appVersion", "appVersion", reader)
        1 -> packageName = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("packageName", "packageName", reader)
        2 -> channelCode = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("channelCode", "channelCode", reader)
        3 -> configKey = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("configKey", "configKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped, so extra fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in field order, so an object missing both packageName and configKey reports
    // packageName.
    return ConfigParams(
        appVersion = appVersion ?: throw com.squareup.moshi.internal.Util.missingProperty("appVersion", "appVersion",
            reader),
        packageName = packageName ?: throw com.squareup.moshi.internal.Util.missingProperty("packageName",
            "packageName", reader),
        channelCode = channelCode ?: throw com.squareup.moshi.internal.Util.missingProperty("channelCode",
            "channelCode", reader),
        configKey = configKey ?: throw com.squareup.moshi.internal.Util.missingProperty("configKey", "configKey",
            reader)
    )
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ConfigParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, even when a string is empty.
    writer.beginObject()
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("packageName")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("channelCode")
    stringAdapter.toJson(writer, value_.channelCode)
    writer.name("configKey")
    stringAdapter.toJson(writer, value_.configKey)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ConfigParams").append(')') }
}
