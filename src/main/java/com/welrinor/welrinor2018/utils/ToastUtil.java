/*
 * Shows a short toast with the application context, so no Activity is needed.
 */
package com.welrinor.welrinor2018.utils;

import android.widget.Toast;

import com.welrinor.welrinor2018.app.MyApp;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
