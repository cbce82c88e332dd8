package com.welrinor.welrinor2018.utils;

public class StringUtils {

    /** Zero-pads to two digits: 5 gives "05". */
    public static String saveTwoNum(int num) {
        return num < 10 && num >= 0 ? "0" + num : String.valueOf(num);
    }
}
