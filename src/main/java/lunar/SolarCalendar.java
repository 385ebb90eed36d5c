package lunar;

import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.Date;

/**
 * A solar (Gregorian) day, computed by lunar-java's {@link Solar}.
 */
public class SolarCalendar {

    final Solar solar;

    public SolarCalendar(Date date) {
        this(solarOf(date));
    }

    /**
     * The date read in the device's time zone (lunar-java's fromDate reads it in UTC+8).
     */
    static Solar solarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return Solar.fromCalendar(calendar);
    }

    SolarCalendar(Solar solar) {
        this.solar = solar;
    }

    /**
     * The first day of the given month.
     */
    public static SolarCalendar fromYearMonth(int year, int month) {
        return new SolarCalendar(Solar.fromYmd(year, month, 1));
    }

    public int getYear() {
        return solar.getYear();
    }

    public int getMonth() {
        return solar.getMonth();
    }

    public int getDay() {
        return solar.getDay();
    }

    /**
     * Weekday, 0 for Sunday to 6 for Saturday.
     */
    public int getWeek() {
        return solar.getWeek();
    }

    /**
     * The day that lies the given number of days away (negative goes back).
     */
    public SolarCalendar plusDays(int days) {
        return new SolarCalendar(solar.next(days));
    }

    /**
     * The date as yyyy-MM-dd.
     */
    public String toYmd() {
        return solar.toYmd();
    }
}
