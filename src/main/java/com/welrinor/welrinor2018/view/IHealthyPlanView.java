/*
 * Receives the list of health title beans once they have been loaded successfully.
 */
package com.welrinor.welrinor2018.view;

import com.welrinor.welrinor2018.model.bean.response.DataHealthTitlesBean;

import java.util.List;

public interface IHealthyPlanView {


    void getTitleSuccess(List<DataHealthTitlesBean> data);
}
