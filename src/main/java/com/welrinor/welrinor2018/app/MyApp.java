package com.welrinor.welrinor2018.app;

import android.app.Application;
import android.content.Context;

import com.welrinor.welrinor2018.model.bean.response.DataDiseaseByIdBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;

import java.util.List;

public class MyApp extends Application {

    private static MyApp sInstance;
    public List<DataGetAccupointsBean> mAllAcupointList;
    private List<DataDiseaseByIdBean> mAllDiseaseData;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public void setAllDiseaseData(List<DataDiseaseByIdBean> allDiseaseData) {
        mAllDiseaseData = allDiseaseData;
    }

    public List<DataDiseaseByIdBean> getAllDiseaseData() {
        return mAllDiseaseData;
    }
}
