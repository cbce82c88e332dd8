/*
 * An Application subclass that stores itself in a static field in onCreate, so any code can reach
 * it, or use it as a Context, through the static getters. It also holds data shared between
 * screens: the acupoint and disease lists and the body-part position chosen on the acupoint
 * screen.
 */
package com.welrinor.welrinor2018.app;

import android.app.Application;
import android.content.Context;

import com.welrinor.welrinor2018.model.bean.response.DataDiseaseByIdBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;

import java.util.List;

public class MyApp extends Application {

    /**
     * Null until onCreate runs.
     */
    private static MyApp sInstance;
    /**
     * Public and assigned directly by other code; getAllData only returns it.
     */
    public List<DataGetAccupointsBean> mAllAcupointList;
    private List<DataDiseaseByIdBean> mAllDiseaseData;
    private int mFindAcupointLeftPosition = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    /**
     * The same object as getInstance, typed as a Context for callers that need one.
     */
    public static Context getContext() {
        return sInstance;
    }

    public void setAllDiseaseData(List<DataDiseaseByIdBean> allDiseaseData) {
        mAllDiseaseData = allDiseaseData;
    }

    public List<DataDiseaseByIdBean> getAllDiseaseData() {
        return mAllDiseaseData;
    }

    public List<DataGetAccupointsBean> getAllData() {
        return mAllAcupointList;
    }

    /** The body part chosen on the acupoint screen, -1 before any. */
    public int getFindAcupointLeftPosition() {
        return mFindAcupointLeftPosition;
    }

    public void setFindAcupointLeftPosition(int position) {
        mFindAcupointLeftPosition = position;
    }
}
