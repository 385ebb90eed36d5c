/*
 * Maps the thirteen-field LaunchResult to and from a JSON object using one Int adapter and one
 * String adapter. fromJson walks the object once and routes each key, by its position in options,
 * into a nullable local. It builds the result only after endObject, while toJson writes every key
 * in the same fixed order. The wire names packageName and moitor differ from the property names
 * appPackageName and monitor, and both directions must agree with the @Json names on LaunchResult.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LaunchResultJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchResult>() {
    /**
     * The indices of this list are the case numbers in fromJson's when, so inserting or reordering
     * a name shifts every later branch. Adding a field means extending this list, the when, the
     * constructor call and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "planId",
        "packageName",
        "channelNo",
        "cpmThreshold",
        "delayActivateCpm",
        "lowSplashCpmFilter",
        "topAdCount",
        "adValueCount",
        "splashCpmValue",
        "insertCpmValue",
        "videoCpmValue",
        "feedCpmValue",
        "moitor"
    )

    /**
     * Int::class.javaPrimitiveType asks for the primitive int adapter, which reads with nextInt
     * and rejects fractional or out-of-range numbers with a JsonDataException.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "planId")

    /**
     * Shared by packageName and channelNo, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "appPackageName")

    /**
     * Every field is required. An absent key makes missingProperty throw after the loop, and a key
     * present with null throws inside the loop through unexpectedNull, so no partial object is
     * ever returned.
     */
    public override fun fromJson(reader: JsonReader): LaunchResult {
        var planId: Int? = null
        var appPackageName: String? = null
        var channelNo: String? = null
        var cpmThreshold: Int? = null
        var delayActivateCpm: Int? = null
        var lowSplashCpmFilter: Int? = null
        var topAdCount: Int? = null
        var adValueCount: Int? = null
        var splashCpmValue: Int? = null
        var insertCpmValue: Int? = null
        var videoCpmValue: Int? = null
        var feedCpmValue: Int? = null
        var monitor: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for a name not in options. For example,
            // {"planId":3,"extra":true} hits case 0 for planId and case -1 for extra, and both the
            // name and the value of extra are skipped so the reader stays aligned.
            when (reader.selectName(options)) {
                0 -> planId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId",
                        "planId", reader)
                1 -> appPackageName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("appPackageName", "packageName", reader)
                2 -> channelNo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channelNo", "channelNo", reader)
                3 -> cpmThreshold = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cpmThreshold", "cpmThreshold", reader)
                4 -> delayActivateCpm = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("delayActivateCpm", "delayActivateCpm", reader)
                5 -> lowSplashCpmFilter = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lowSplashCpmFilter", "lowSplashCpmFilter", reader)
                6 -> topAdCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("topAdCount", "topAdCount", reader)
                7 -> adValueCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("adValueCount", "adValueCount", reader)
                8 -> splashCpmValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("splashCpmValue", "splashCpmValue", reader)
                9 -> insertCpmValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("insertCpmValue", "insertCpmValue", reader)
                10 -> videoCpmValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("videoCpmValue", "videoCpmValue", reader)
                11 -> feedCpmValue = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("feedCpmValue", "feedCpmValue", reader)
                // The error reports both the property name monitor and the wire name moitor, so
                // either can be matched against the payload.
                12 -> monitor = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("monitor", "moitor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so when several keys are missing the exception names
        // planId first, then packageName, and so on down the list.
        return LaunchResult(
                planId = planId ?: throw Util.missingProperty("planId", "planId", reader),
                appPackageName = appPackageName ?: throw Util.missingProperty("appPackageName",
                "packageName", reader),
                channelNo = channelNo ?: throw Util.missingProperty("channelNo", "channelNo", reader),
                cpmThreshold = cpmThreshold ?: throw Util.missingProperty("cpmThreshold",
                "cpmThreshold", reader),
                delayActivateCpm = delayActivateCpm ?: throw Util.missingProperty("delayActivateCpm",
                "delayActivateCpm", reader),
                lowSplashCpmFilter = lowSplashCpmFilter ?: throw
                        Util.missingProperty("lowSplashCpmFilter", "lowSplashCpmFilter", reader),
                topAdCount = topAdCount ?: throw Util.missingProperty("topAdCount", "topAdCount",
                reader),
                adValueCount = adValueCount ?: throw Util.missingProperty("adValueCount",
                "adValueCount", reader),
                splashCpmValue = splashCpmValue ?: throw Util.missingProperty("splashCpmValue",
                "splashCpmValue", reader),
                insertCpmValue = insertCpmValue ?: throw Util.missingProperty("insertCpmValue",
                "insertCpmValue", reader),
                videoCpmValue = videoCpmValue ?: throw Util.missingProperty("videoCpmValue",
                "videoCpmValue", reader),
                feedCpmValue = feedCpmValue ?: throw Util.missingProperty("feedCpmValue",
                "feedCpmValue", reader),
                monitor = monitor ?: throw Util.missingProperty("monitor", "moitor", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: LaunchResult?) {
        // Without nullSafe() a null value is rejected here instead of being written as a JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("planId")
        intAdapter.toJson(writer, value.planId)
        writer.name("packageName")
        stringAdapter.toJson(writer, value.appPackageName)
        writer.name("channelNo")
        stringAdapter.toJson(writer, value.channelNo)
        writer.name("cpmThreshold")
        intAdapter.toJson(writer, value.cpmThreshold)
        writer.name("delayActivateCpm")
        intAdapter.toJson(writer, value.delayActivateCpm)
        writer.name("lowSplashCpmFilter")
        intAdapter.toJson(writer, value.lowSplashCpmFilter)
        writer.name("topAdCount")
        intAdapter.toJson(writer, value.topAdCount)
        writer.name("adValueCount")
        intAdapter.toJson(writer, value.adValueCount)
        writer.name("splashCpmValue")
        intAdapter.toJson(writer, value.splashCpmValue)
        writer.name("insertCpmValue")
        intAdapter.toJson(writer, value.insertCpmValue)
        writer.name("videoCpmValue")
        intAdapter.toJson(writer, value.videoCpmValue)
        writer.name("feedCpmValue")
        intAdapter.toJson(writer, value.feedCpmValue)
        // This uses the same wire name that fromJson expects, so a round trip keeps monitor.
        writer.name("moitor")
        intAdapter.toJson(writer, value.monitor)
        writer.endObject()
    }

    /**
     * 34 is the exact result length: 21 for "GeneratedJsonAdapter(", 12 for "LaunchResult" and 1
     * for ")".
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("LaunchResult").append(')') }
}
