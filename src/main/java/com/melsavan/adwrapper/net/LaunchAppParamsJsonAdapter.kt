/*
 * Converts LaunchAppParams to and from a flat JSON object of seven strings with Moshi. A single
 * string adapter serves every field. Reading maps each key to an index, fails on any null or
 * absent field and skips keys it does not know. Writing always emits the seven keys in declaration
 * order, whatever order they arrived in.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LaunchAppParamsJsonAdapter(moshi: Moshi): JsonAdapter<LaunchAppParams>() {
    /**
     * Positions 0 to 6 here must line up with the branches in `fromJson`.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("channelCode", "packageName", "appVersion", "deviceManufacturer", "deviceModel", "deviceVersion", "oaid")

    /**
     * One adapter is reused for all seven fields; the "channelCode" argument only labels lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelCode")
    /**
     * Values are collected in nullable locals while the object is scanned, and presence is checked
     * after the whole object is consumed.
     */
    override fun fromJson(reader: JsonReader): LaunchAppParams {
        var channelCode: String? = null
        var packageName: String? = null
        var appVersion: String? = null
        var deviceManufacturer: String? = null
        var deviceModel: String? = null
        var deviceVersion: String? = null
        var oaid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any field throws immediately with the reader's path; a
                // repeated key keeps the last value.
                0 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
                1 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName", "packageName", reader)
                2 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
                3 -> deviceManufacturer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceManufacturer", "deviceManufacturer", reader)
                4 -> deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceModel", "deviceModel", reader)
                5 -> deviceVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceVersion", "deviceVersion", reader)
                6 -> oaid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oaid", "oaid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so the first absent field is the one reported; for
        // example, `{"channelCode":"a"}` fails on packageName.
        return LaunchAppParams(
            channelCode = channelCode ?: throw Util.missingProperty("channelCode", "channelCode", reader),
            packageName = packageName ?: throw Util.missingProperty("packageName", "packageName", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            deviceManufacturer = deviceManufacturer ?: throw Util.missingProperty("deviceManufacturer", "deviceManufacturer", reader),
            deviceModel = deviceModel ?: throw Util.missingProperty("deviceModel", "deviceModel", reader),
            deviceVersion = deviceVersion ?: throw Util.missingProperty("deviceVersion", "deviceVersion", reader),
            oaid = oaid ?: throw Util.missingProperty("oaid", "oaid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LaunchAppParams?) {
        // This adapter rejects a null object; `nullSafe()` is the wrapper for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The writer needs no null checks per field, because every property is non-null.
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value_.channelCode)
        writer.name("packageName")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceManufacturer")
        stringAdapter.toJson(writer, value_.deviceManufacturer)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value_.deviceModel)
        writer.name("deviceVersion")
        stringAdapter.toJson(writer, value_.deviceVersion)
        writer.name("oaid")
        stringAdapter.toJson(writer, value_.oaid)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 characters for "GeneratedJsonAdapter(", 15 for the name and 1 for
     * ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LaunchAppParams").append(')')
    }
}
