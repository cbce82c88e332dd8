package com.welrinor.welrinor2018.utils;

import java.io.UnsupportedEncodingException;

public class FormatUtils {

    /**
     * Groups an 11-digit number as 3-4-4, e.g. "138 0013 8000"; other lengths stay as they are.
     */
    public static String formatPhoneNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * The same text re-decoded as UTF-8, as the engine's messages expect.
     */
    public static String formatToUTF8(String str) {
        try {
            return new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
