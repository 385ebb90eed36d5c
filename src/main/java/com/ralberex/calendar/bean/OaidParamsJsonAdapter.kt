/*
 * Converts OaidParams to and from JSON, where the Kotlin property channel travels under the key
 * channelCode. fromJson records in bit 0 of a mask whether oaid was present. If it was, fromJson
 * calls the public constructor; otherwise it hands the mask to a cached reflected default-argument
 * constructor, so oaid takes its declared default of an empty string. toJson always writes all
 * four keys, oaid included.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class OaidParamsJsonAdapter(moshi:Moshi) : JsonAdapter<OaidParams>(){
    /**
     * Indices 0 to 3 here drive the when in fromJson; oaid is first, which is why its presence is
     * kept in mask bit 0.
     */
    private val options: JsonReader.Options =JsonReader.Options.of("oaid", "appVersion", "packageName", "channelCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "oaid")

    @Volatile
    private var constructorRef: Constructor<OaidParams>? = null

    override fun toString() = "GeneratedJsonAdapter(OaidParams)"

    override fun fromJson(reader: JsonReader): OaidParams {
        var oaid:String?=null
        var appVersion:String?=null
        var packageName:String?=null
        var channel:String?=null
        // Starts with every bit set; clearing bit 0 when oaid is read gives -2, the value the
        // branch after the loop checks for.
        var mask:Int=-1
        reader.beginObject()
        while (reader.hasNext()){
            when(reader.selectName(options)){
                0 ->{
                    oaid= stringAdapter.fromJson(reader)?:throw unexpectedNull("oaid","oaid",reader)
                    mask=mask and 0x00000001.inv()
                }
                1 ->{
                    appVersion= stringAdapter.fromJson(reader)?:throw unexpectedNull("appVersion","appVersion",reader)
                }
                2 ->{
                    packageName= stringAdapter.fromJson(reader)?:throw unexpectedNull("packageName","packageName",reader)
                }
                3 ->{
                    // Errors use channel as the property and channelCode as the JSON name, so
                    // messages identify both.
                    channel= stringAdapter.fromJson(reader)?:throw unexpectedNull("channel","channelCode",reader)
                }
                -1 ->{
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == -2) {
            // The cast oaid as String cannot fail here, because mask -2 is reached only after oaid
            // was assigned a non-null value.
            return  OaidParams(oaid as String, appVersion
                ?: throw  missingProperty("appVersion", "appVersion", reader),
                packageName ?: throw  missingProperty("packageName","packageName", reader),
                channel ?: throw  missingProperty("channel", "channelCode",reader)
            )
        } else {
            // oaid未赋值时通过带默认参数的构造创建
            val localConstructor = this.constructorRef ?: OaidParams::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // With oaid absent, the null oaid argument and mask -1 make the synthetic constructor
            // apply the default empty string, and the final null fills the marker parameter. For
            // example, {"appVersion":"1","packageName":"p","channelCode":"c"} yields oaid "".
            return localConstructor.newInstance(
                oaid,
                appVersion ?: throw  missingProperty("appVersion", "appVersion", reader),
                packageName ?: throw  missingProperty("packageName","packageName", reader),
                channel ?: throw  missingProperty("channel", "channelCode",reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OaidParams?) {
        if(value_==null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }else{
            writer.beginObject()
            writer.name("oaid")
            stringAdapter.toJson(writer,value_.oaid)
            writer.name("appVersion")
            stringAdapter.toJson(writer,value_.appVersion)
            writer.name("packageName")
            stringAdapter.toJson(writer,value_.packageName)
            writer.name("channelCode")
            stringAdapter.toJson(writer,value_.channel)
            writer.endObject()
        }
    }
}
