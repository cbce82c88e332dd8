/*
 * Reports the outcome of deleting a plan, as success or a failure message, and delivers loaded
 * user health plan rows.
 */
package com.welrinor.welrinor2018.view;

import com.welrinor.welrinor2018.model.bean.response.UserHealthplanRowsBean;

import java.util.List;

public interface IMakePlanView {

    void deleteSuccess();

    void deleteFailure(String msg);

    void getHealthPlanListSuccess(List<UserHealthplanRowsBean> data);
}
