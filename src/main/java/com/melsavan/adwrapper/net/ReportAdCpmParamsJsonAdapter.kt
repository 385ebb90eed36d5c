/*
 * Converts the nine-field ReportAdCpmParams to and from a JSON object. fromJson reads keys in any
 * order into nullable locals and builds the object after endObject. It treats packageName,
 * deviceManufacturer and deviceModel as optional and the other six as required. toJson writes all
 * nine keys in constructor order through one String adapter and one Int adapter.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReportAdCpmParamsJsonAdapter(moshi: Moshi) :
        JsonAdapter<ReportAdCpmParams>() {
    /**
     * The position of each name in this list is its case number in fromJson's when, so the two
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelCode",
        "packageName",
        "oaid",
        "deviceManufacturer",
        "deviceModel",
        "sdkName",
        "adType",
        "cpm",
        "totalCpm"
    )

    /**
     * This adapter serves all six string properties, nullable or not; the nullable ones take its
     * null result without a check.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "channelCode")

    /**
     * The primitive int adapter reads with nextInt, so a fractional or out-of-range adType, cpm or
     * totalCpm fails with a JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "adType")

    public override fun fromJson(reader: JsonReader): ReportAdCpmParams {
        var channelCode: String? = null
        var packageName: String? = null
        var oaid: String? = null
        var deviceManufacturer: String? = null
        var deviceModel: String? = null
        var sdkName: String? = null
        var adType: Int? = null
        var cpm: Int? = null
        var totalCpm: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"cpm":5,"x":1}, "cpm" selects case 7 and "x" returns -1, and the read still
            // fails afterwards at the missing channelCode.
            when (reader.selectName(options)) {
                // A JSON null throws here, except for the three nullable fields; a missing key is
                // reported separately after the loop.
                0 -> channelCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channelCode", "channelCode", reader)
                // A JSON null here just leaves packageName null, and a later duplicate key
                // overwrites it, because the last occurrence wins.
                1 -> packageName = stringAdapter.fromJson(reader)
                2 -> oaid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("oaid", "oaid", reader)
                3 -> deviceManufacturer = stringAdapter.fromJson(reader)
                4 -> deviceModel = stringAdapter.fromJson(reader)
                5 -> sdkName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sdkName", "sdkName", reader)
                6 -> adType = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("adType", "adType", reader)
                7 -> cpm = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cpm", "cpm", reader)
                8 -> totalCpm = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalCpm", "totalCpm", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in constructor order, so the error names the earliest absent one in
        // this list; the nullable ones are null when absent.
        return ReportAdCpmParams(
                channelCode = channelCode ?: throw Util.missingProperty("channelCode",
                "channelCode", reader),
                packageName = packageName,
                oaid = oaid ?: throw Util.missingProperty("oaid", "oaid", reader),
                deviceManufacturer = deviceManufacturer,
                deviceModel = deviceModel,
                sdkName = sdkName ?: throw Util.missingProperty("sdkName", "sdkName", reader),
                adType = adType ?: throw Util.missingProperty("adType", "adType", reader),
                cpm = cpm ?: throw Util.missingProperty("cpm", "cpm", reader),
                totalCpm = totalCpm ?: throw Util.missingProperty("totalCpm", "totalCpm", reader)
        )
    }

    /**
     * The three nullable properties go through the same String adapter. With the writer's default
     * settings, Moshi drops a null value's key instead of writing null, so an absent packageName
     * still reads back as null.
     */
    public override fun toJson(writer: JsonWriter, value: ReportAdCpmParams?) {
        if (value == null) {
            // A null root value is rejected here; wrapping the adapter in nullSafe() lets it write
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("packageName")
        stringAdapter.toJson(writer, value.packageName)
        writer.name("oaid")
        stringAdapter.toJson(writer, value.oaid)
        writer.name("deviceManufacturer")
        stringAdapter.toJson(writer, value.deviceManufacturer)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value.deviceModel)
        writer.name("sdkName")
        stringAdapter.toJson(writer, value.sdkName)
        writer.name("adType")
        intAdapter.toJson(writer, value.adType)
        writer.name("cpm")
        intAdapter.toJson(writer, value.cpm)
        writer.name("totalCpm")
        intAdapter.toJson(writer, value.totalCpm)
        writer.endObject()
    }

    /**
     * The capacity 39 equals the output length: 21 for "GeneratedJsonAdapter(", 17 for
     * "ReportAdCpmParams" and 1 for ")".
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ReportAdCpmParams").append(')') }
}
