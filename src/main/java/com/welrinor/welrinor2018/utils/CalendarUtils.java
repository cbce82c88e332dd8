package com.welrinor.welrinor2018.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Day arithmetic on "yyyy-MM-dd" dates.
 */
public class CalendarUtils {

    /** Days from start to end (end - start); 0 for the same day. */
    public static int differentDays(String startYmd, String endYmd) {
        return (int) ((utcDay(endYmd) - utcDay(startYmd)) / (24L * 60 * 60 * 1000));
    }

    /** The date at local midnight, or null when it cannot be read. */
    public static Date getDate(String ymd) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(ymd);
        } catch (ParseException e) {
            return null;
        }
    }

    private static long utcDay(String ymd) {
        String[] p = ymd.trim().split("-");
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(Integer.parseInt(p[0]), Integer.parseInt(p[1]) - 1, Integer.parseInt(p[2]));
        return c.getTimeInMillis();
    }
}
