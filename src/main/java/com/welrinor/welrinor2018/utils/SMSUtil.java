/*
 * Checks input length and mobile number format.
 */
package com.welrinor.welrinor2018.utils;

import java.util.regex.Pattern;

public class SMSUtil {

    /**
     * The pattern is anchored, so the whole string must be 1, then a digit from 3 to 9, then nine
     * more digits: 11 digits in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMatchLength(String str, int length) {
        return str != null && str.length() == length;
    }

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }
}
