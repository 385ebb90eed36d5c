/*
 * Converts the two-string LaunchAppResult object to and from JSON with Moshi. fromJson reads keys
 * in any order into nullable locals and builds the object only after the closing brace, so an
 * absent key and an explicit null fail at different points. toJson writes both keys in a fixed
 * order through the same String adapter.
 */
package com.melsavan.adwrapper.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LaunchAppResultJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchAppResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channelCode",
        "isMonitor"
    )

    /**
     * This adapter is looked up once at construction and reused for both fields in both
     * directions; the last argument only labels it in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "channelCode")

    public override fun fromJson(reader: JsonReader): LaunchAppResult {
        var channelCode: String? = null
        var isMonitor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins; a JSON
                // null throws a JsonDataException that names the path.
                0 -> channelCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelCode", "channelCode", reader)
                1 -> isMonitor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMonitor", "isMonitor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LaunchAppResult(
                channelCode = channelCode ?: throw Util.missingProperty("channelCode",
                "channelCode", reader),
                isMonitor = isMonitor ?: throw Util.missingProperty("isMonitor", "isMonitor",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: LaunchAppResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelCode")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("isMonitor")
        stringAdapter.toJson(writer, value.isMonitor)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 15 for "LaunchAppResult" and 1 for ")".
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("LaunchAppResult").append(')') }
}
