package com.welrinor.welrinor2018.utils;

import com.welrinor.welrinor2018.app.MyApp;

/**
 * Resource strings with arguments, and weekday labels.
 */
public class StringHelper {

    private static final String[] WEEK_DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    public static String ls(int resId, Object... args) {
        return MyApp.getContext().getString(resId, args);
    }

    /** "1".."7" (7 = Sunday) to the label of the weekday circle. */
    public static String getWeekDay(String day) {
        String d = day.trim();
        if (d.length() == 1 && d.charAt(0) >= '1' && d.charAt(0) <= '7') {
            return WEEK_DAYS[d.charAt(0) - '1'];
        }
        return d;
    }
}
