/*
 * Sends analytics events through the Zhuge SDK singleton, either by name alone or with one string
 * property wrapped in a JSON object.
 */
package com.welrinor.welrinor2018.utils;

import android.content.Context;

import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuGeEventUtils {

    public static void addEvent(Context context, String eventName) {
        ZhugeSDK.getInstance().track(context, eventName);
    }

    public static void addEvent(Context context, String eventName, String key, String value) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put(key, value);
        } catch (JSONException e) {
            // If put throws, for example on a null key, the event is still tracked, with an empty
            // property object.
            e.printStackTrace();
        }
        ZhugeSDK.getInstance().track(context, eventName, eventObject);
    }
}
