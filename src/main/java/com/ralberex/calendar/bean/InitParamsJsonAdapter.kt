/*
 * Reads and writes InitParams as a JSON object with seven string keys, all handled by one shared
 * String adapter. fromJson collects each key into a nullable local. It rejects explicit JSON nulls
 * as they are read, and rejects absent keys only after the object closes. Whether oaid was seen is
 * tracked in a bit mask. If oaid was seen, the public constructor is called directly; otherwise a
 * reflected default-argument constructor is looked up once, cached in constructorRef and given the
 * mask. toJson emits the same seven keys in a fixed order.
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

class InitParamsJsonAdapter(moshi: Moshi):JsonAdapter<InitParams>() {
     /**
      * Key order fixes the indices that selectName returns, channelCode 0 through oaid 6, and
      * these match the when branches in fromJson; reordering one without the other puts values
      * into the wrong fields.
      */
     private val options:JsonReader.Options=JsonReader.Options.of("channelCode", "packageName", "appVersion", "deviceManufacturer","deviceModel","deviceVersion","oaid")
     private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channelCode");

    /**
     * Filled lazily on first use without locking; two threads racing here would each look the
     * constructor up and store an equivalent value.
     */
    @Volatile
    private var constructorRef:Constructor<InitParams>?=null


    override fun toString() = "GeneratedJsonAdapter(InitParams)"

    override fun fromJson(reader: JsonReader):InitParams{
        var channelCode: String? = null
        var packageName: String? = null
        var appVersion: String? = null
        var deviceManufacturer: String? = null
        var deviceModel: String? = null
        var deviceVersion: String? = null
        var oaid: String? = null
        // Starts with all 32 bits set, and only bit 6 (0x40) is ever cleared, when oaid is read,
        // so after the loop the mask is either -1 or -65.
        var mask=-1
        reader.beginObject()
        while (reader.hasNext()) { // -1代表未找到对应字段
            // A repeated key simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    channelCode = value ?: throw  unexpectedNull("channelCode", "channelCode", reader)
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    packageName = value ?: throw  unexpectedNull("packageName", "packageName", reader)
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    appVersion = value ?: throw  unexpectedNull("appVersion", "appVersion", reader)
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    deviceManufacturer = value ?: throw  unexpectedNull("deviceManufacturer",  "deviceManufacturer", reader)
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    deviceModel = value ?: throw  unexpectedNull("deviceModel",  "deviceModel", reader)
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    deviceVersion = value ?: throw  unexpectedNull("deviceVersion", "deviceVersion",reader)
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    oaid = value ?: throw  unexpectedNull("oaid", "oaid", reader)
                    // Only this branch touches the mask; the other six fields need no bit because
                    // both construction paths throw if any of them is absent.
                    mask=mask and 0x00000040.inv()
                }
                -1 ->{
                    // Unknown keys are dropped together with their value, whatever its shape, so
                    // extra fields in the payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }


            }


        }
        reader.endObject()
        if(mask==-65){ // 1111 1111 1111 1111 1111 1111 1011 1111 即第6位被清除，oaid已赋值，可直接调用主构造
            return InitParams(
             channelCode ?: throw  missingProperty("channelCode", "channelCode", reader),
             packageName ?: throw  missingProperty("packageName", "packageName", reader),
             appVersion?: throw  missingProperty("appVersion", "appVersion", reader),
             deviceManufacturer?: throw  missingProperty("deviceManufacturer","deviceManufacturer", reader),
             deviceModel ?: throw  missingProperty("deviceModel",  "deviceModel", reader),
             deviceVersion?: throw  missingProperty("deviceVersion","deviceVersion", reader),
             oaid as String // oaid已赋值 所以这里用非空
                )
        }else{
            // This lookup expects InitParams to have a synthetic constructor taking seven Strings,
            // an int mask and the marker; if it has none, getDeclaredConstructor throws
            // NoSuchMethodException on the first payload that lacks oaid.
            val localConstructor = this.constructorRef ?: InitParams::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef= it }
            // On this path oaid is null and the mask is -1, so every bit is set, which tells that
            // constructor to substitute defaults for parameters that have them; the trailing null
            // fills the marker slot.
            val localObject = localConstructor.newInstance(
                channelCode ?: throw  missingProperty("channelCode", "channelCode", reader),
                packageName?: throw  missingProperty("packageName", "packageName", reader),
                appVersion?: throw  missingProperty("appVersion", "appVersion", reader),
                deviceManufacturer?: throw  missingProperty("deviceManufacturer","deviceManufacturer", reader),
                deviceModel?: throw  missingProperty("deviceModel",  "deviceModel", reader),
                deviceVersion?: throw  missingProperty("deviceVersion","deviceVersion", reader),
                oaid ,
                mask,
                null
            )
            return localObject
        }
    }

    override fun toJson(writer: JsonWriter, value_: InitParams?) {
        if(value_==null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }else{
            // Every property is written, including oaid, so a value that was read without oaid
            // comes back out carrying whatever default it was given.
            writer.beginObject()
            writer.name("channelCode")
            stringAdapter.toJson(writer,value_.channelCode)
            writer.name("packageName")
            stringAdapter.toJson(writer,value_.packageName)
            writer.name("appVersion")
            stringAdapter.toJson(writer,value_.appVersion)
            writer.name("deviceManufacturer")
            stringAdapter.toJson(writer,value_.deviceManufacturer)
            writer.name("deviceModel")
            stringAdapter.toJson(writer,value_.deviceModel)
            writer.name("deviceVersion")
            stringAdapter.toJson(writer,value_.deviceVersion)
            writer.name("oaid")
            stringAdapter.toJson(writer,value_.oaid)
            writer.endObject()

        }
    }

}
