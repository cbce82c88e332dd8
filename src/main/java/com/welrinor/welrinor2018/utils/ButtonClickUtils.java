package com.welrinor.welrinor2018.utils;

/**
 * Guards buttons against double taps: isFastClick is true when enough time has passed since the
 * last allowed click, and the click may go ahead.
 */
public class ButtonClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean allowed = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (allowed) {
            lastClickTime = curClickTime;
        }
        return allowed;
    }
}
