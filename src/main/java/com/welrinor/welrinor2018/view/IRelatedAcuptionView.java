/*
 * Signals success or failure without data, and separately delivers the disease-by-id beans that
 * were loaded.
 */
package com.welrinor.welrinor2018.view;

import com.welrinor.welrinor2018.model.bean.response.DataDiseaseByIdBean;

import java.util.List;

public interface IRelatedAcuptionView {

    void onSuccess();

    void onGetPartSuccess(List<DataDiseaseByIdBean> data);

    void onFailure();
}
