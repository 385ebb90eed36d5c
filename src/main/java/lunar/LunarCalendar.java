package lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A day's lunar date and almanac data (ganzhi, 宜/忌, gods and their directions), computed by
 * lunar-java's {@link Lunar}. Built from a Date (in the device's time zone), the time of day sets
 * the hour.
 */
public class LunarCalendar {

    private final Lunar lunar;

    public LunarCalendar(Date date) {
        lunar = SolarCalendar.solarOf(date).getLunar();
    }

    public LunarCalendar(SolarCalendar solar) {
        lunar = solar.solar.getLunar();
    }

    /** Lunar year number. */
    public int getYear() {
        return lunar.getYear();
    }

    /** Lunar month number, negative for a leap month. */
    public int getMonth() {
        return lunar.getMonth();
    }

    public int getDay() {
        return lunar.getDay();
    }

    public String getYearInGanZhi() {
        return lunar.getYearInGanZhi();
    }

    public String getMonthInGanZhi() {
        return lunar.getMonthInGanZhi();
    }

    public String getDayInGanZhi() {
        return lunar.getDayInGanZhi();
    }

    /** Stem of the hour. */
    public String getTimeGan() {
        return lunar.getTimeGan();
    }

    /** Branch indexes, 0 (子) to 11 (亥). */
    public int getYearZhiIndex() {
        return lunar.getYearZhiIndex();
    }

    public int getMonthZhiIndex() {
        return lunar.getMonthZhiIndex();
    }

    public int getDayZhiIndex() {
        return lunar.getDayZhiIndex();
    }

    public int getTimeZhiIndex() {
        return lunar.getTimeZhiIndex();
    }

    /** Stem index of the day, 0 (甲) to 9 (癸). */
    public int getDayGanIndex() {
        return lunar.getDayGanIndex();
    }

    /** Weekday as one character: 日, 一 ... 六. */
    public String getWeekInChinese() {
        return lunar.getWeekInChinese();
    }

    /** Lunar month text, e.g. 正 or 闰二. */
    public String getMonthInChinese() {
        return lunar.getMonthInChinese();
    }

    /** Lunar day text, e.g. 初一. */
    public String getDayInChinese() {
        return lunar.getDayInChinese();
    }

    public SolarCalendar getSolar() {
        return new SolarCalendar(lunar.getSolar());
    }

    /** This lunar year's solar terms by name, in date order. */
    public Map<String, SolarCalendar> getJieQiTable() {
        Map<String, SolarCalendar> table = new LinkedHashMap<>();
        for (Map.Entry<String, Solar> entry : lunar.getJieQiTable().entrySet()) {
            table.put(entry.getKey(), new SolarCalendar(entry.getValue()));
        }
        return table;
    }

    /** The day's lunar mansion (星宿), e.g. 角. */
    public String getXiu() {
        return lunar.getXiu();
    }

    /** 宜: the activities suited to the day. */
    public List<String> getSuitableList() {
        return lunar.getDayYi();
    }

    /** 忌: the activities to avoid on the day. */
    public List<String> getAvoidList() {
        return lunar.getDayJi();
    }

    /** 吉神宜趋. */
    public List<String> getDayYiQu() {
        return lunar.getDayJiShen();
    }

    /** 凶神宜忌. */
    public List<String> getDayXiongShen() {
        return lunar.getDayXiongSha();
    }

    /** 值神, e.g. 青龙. */
    public String getDayZhiShen() {
        return lunar.getDayTianShen();
    }

    /** Directions of the day's gods, e.g. 东北 or 正南. */
    public String getDayPositionXiDesc() {
        return lunar.getDayPositionXiDesc();
    }

    public String getDayPositionYangGuiDesc() {
        return lunar.getDayPositionYangGuiDesc();
    }

    public String getDayPositionYinGuiDesc() {
        return lunar.getDayPositionYinGuiDesc();
    }

    public String getDayPositionFuDesc() {
        return lunar.getDayPositionFuDesc();
    }

    public String getDayPositionCaiDesc() {
        return lunar.getDayPositionCaiDesc();
    }

    /** The lunar date, e.g. 二〇二四年正月初一. */
    @Override
    public String toString() {
        return lunar.toString();
    }
}
