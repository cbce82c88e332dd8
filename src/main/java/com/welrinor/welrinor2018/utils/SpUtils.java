/*
 * Wraps one private SharedPreferences file with typed getters and putters, and each putter writes
 * to disk at once. Each getInstance call builds a new wrapper from the application context, and
 * that wrapper holds its own editor. Each put commits through that editor before it returns.
 */
package com.welrinor.welrinor2018.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrinor.welrinor2018.app.MyApp;

public class SpUtils {

    private static final String FILENAME = "xunai";
    private static SpUtils mSpUtils = null;
    private SharedPreferences.Editor mEdit;
    private SharedPreferences mSp;
    private Context mContext;

    /**
     * The file is opened in private mode, and one editor is kept for all later puts on this
     * wrapper.
     */
    public SpUtils(Context context) {
        mContext = context;
        mSp = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        mEdit = mSp.edit();
    }

    /**
     * No instance is reused: the static field is overwritten with a new wrapper on every call.
     */
    public static SpUtils getInstance() {
        mSpUtils = new SpUtils(MyApp.getContext());
        return mSpUtils;
    }

    public String getString(String key, String defvalue) {
        return mSp.getString(key, defvalue);
    }

    /**
     * commit writes synchronously on the calling thread, and its boolean result is ignored.
     */
    public void putString(String key, String value) {
        mEdit.putString(key, value);
        mEdit.commit();
    }

    public int getInt(String key, int defvalue) {
        return mSp.getInt(key, defvalue);
    }

    public float getFloat(String key, float defvalue) {
        return mSp.getFloat(key, defvalue);
    }

    public void putInt(String key, int value) {
        mEdit.putInt(key, value);
        mEdit.commit();
    }

    public void putFloat(String key, float value) {
        mEdit.putFloat(key, value);
        mEdit.commit();
    }

    public boolean getBoolean(String key, boolean defvalue) {
        return mSp.getBoolean(key, defvalue);
    }

    public void putBoolean(String key, boolean value) {
        mEdit.putBoolean(key, value);
        mEdit.commit();
    }

}
