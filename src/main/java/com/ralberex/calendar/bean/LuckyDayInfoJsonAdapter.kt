/*
 * Converts LuckyDayInfo to and from a JSON object of twelve string keys through one shared String
 * adapter. fromJson fills a nullable local per key and skips unknown keys, then checks every local
 * and calls the primary constructor directly. Because no field is optional, there is no mask and
 * no reflected constructor. toJson writes all twelve keys in declaration order.
 */
package com.ralberex.calendar.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty

class LuckyDayInfoJsonAdapter(moshi:Moshi) :JsonAdapter<LuckyDayInfo>(){
    /**
     * Position in this list is the index that selectName returns, so solarCalendar maps to 0 and
     * differenceDay to 11, the same numbers the when branches in fromJson use.
     */
    private val options:JsonReader.Options = JsonReader.Options.of("solarCalendar"
    , "lunarCalendar", "week", "lunarBranch","yearZodiac","thisYearWeek","dutyGod","constellation","dutyStar","suitable","avoid","differenceDay")
    /**
     * A single String adapter is reused for every field, since all twelve properties are strings.
     */
    private val stringAdapter:JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "solarCalendar");


    override fun toString() = "GeneratedJsonAdapter(LuckyDayInfo)"

    /**
     * Two kinds of failure are reported. A key present with JSON null throws unexpectedNull at
     * once, while a key never seen throws missingProperty after the whole object is consumed. For
     * example, {"week":null} fails inside the loop, but an object lacking only avoid fails at the
     * constructor call.
     */
    override fun fromJson(reader: JsonReader): LuckyDayInfo {
        reader.beginObject()
        var solarCalendar:String?=null
        var lunarCalendar:String?=null
        var week:String?=null
        var lunarBranch:String?=null
        var yearZodiac:String?= null
        var thisYearWeek:String? = null
        var dutyGod:String?= null
        var constellation:String?=null
        var dutyStar:String? = null
        var suitable:String?= null
        var avoid:String?= null
        var  differenceDay:String? = null
        // Keys may come in any order; a key that repeats overwrites the earlier value, so the last
        // one wins.
        while(reader.hasNext()){
            when(reader.selectName(options)){
                0 ->{
                    // The value is read before the null check, so the reader has already moved
                    // past it when the exception is raised.
                    solarCalendar =stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("solarCalendar","solarCalendar", reader)
                }
                1 ->{
                    lunarCalendar=stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("lunarCalendar","lunarCalendar", reader)
                }
                2 ->{
                    week=stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("week","week", reader)
                }
                3 ->{
                    lunarBranch =stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("lunarBranch","lunarBranch", reader)
                }
                4 ->{
                    yearZodiac=stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("yearZodiac","yearZodiac", reader)
                }
                5 ->{
                    thisYearWeek=stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("thisYearWeek","thisYearWeek", reader)
                }
                6 ->{
                    dutyGod =stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("dutyGod","dutyGod", reader)
                }
                7 ->{
                    constellation=stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("constellation","constellation", reader)
                }
                8 ->{
                    dutyStar =stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("dutyStar","dutyStar", reader)
                }
                9 ->{
                    suitable=stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("suitable","suitable", reader)
                }
                10 ->{
                    avoid=stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("avoid","avoid", reader)
                }
                11 ->{
                    // differenceDay is kept as a string like the rest; no numeric parsing happens
                    // here.
                    differenceDay=stringAdapter.fromJson(reader)?:throw  Util.unexpectedNull("differenceDay","differenceDay", reader)
                }


               -1 ->{// 未知字段，跳过
                    reader.skipName()
                    reader.skipValue()
                }


            }
        }
        // Consumes the closing brace, leaving the reader after this object for whatever reads
        // next.
        reader.endObject()
      // Arguments follow the constructor's parameter order; each ?: throws only for a key absent
      // from the input, since explicit nulls were already rejected in the loop.
      return LuckyDayInfo(
          solarCalendar ?: throw  missingProperty("solarCalendar", "solarCalendar", reader),
          lunarCalendar?: throw  missingProperty("lunarCalendar", "lunarCalendar", reader),
          week?: throw  missingProperty("week", "week", reader),
          lunarBranch?: throw  missingProperty("lunarBranch", "lunarBranch", reader),
          yearZodiac ?: throw  missingProperty("yearZodiac", "yearZodiac", reader),
          thisYearWeek?: throw  missingProperty("thisYearWeek", "thisYearWeek", reader),
          dutyGod?: throw  missingProperty("dutyGod", "dutyGod", reader),
          constellation?: throw  missingProperty("constellation", "constellation", reader),
          dutyStar?: throw  missingProperty("dutyStar", "dutyStar", reader),
          suitable?: throw  missingProperty("suitable", "suitable", reader),
          avoid?: throw  missingProperty("avoid", "avoid", reader),
          differenceDay?: throw  missingProperty("differenceDay", "differenceDay", reader),
      )

    }

    override fun toJson(writer: JsonWriter, value_: LuckyDayInfo?) {
       if(value_==null){
           throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
       }else{
           // Output keys match the names in options, so an object written by toJson is read back
           // by fromJson into an equal object.
           writer.beginObject()
           writer.name("solarCalendar")
           stringAdapter.toJson(writer,value_.solarCalendar)
           writer.name("lunarCalendar")
           stringAdapter.toJson(writer,value_.lunarCalendar)
           writer.name("week")
           stringAdapter.toJson(writer,value_.week)
           writer.name("lunarBranch")
           stringAdapter.toJson(writer,value_.lunarBranch)
           writer.name("yearZodiac")
           stringAdapter.toJson(writer,value_.yearZodiac)
           writer.name("thisYearWeek")
           stringAdapter.toJson(writer,value_.thisYearWeek)
           writer.name("dutyGod")
           stringAdapter.toJson(writer,value_.dutyGod)
           writer.name("constellation")
           stringAdapter.toJson(writer,value_.constellation)
           writer.name("dutyStar")
           stringAdapter.toJson(writer,value_.dutyStar)
           writer.name("suitable")
           stringAdapter.toJson(writer,value_.suitable)
           writer.name("avoid")
           stringAdapter.toJson(writer,value_.avoid)
           writer.name("differenceDay")
           stringAdapter.toJson(writer,value_.differenceDay)
           writer.endObject()

       }
    }

}
