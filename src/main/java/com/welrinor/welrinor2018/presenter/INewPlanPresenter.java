/*
 * Contract to load acupoints and to generate a plan from a GenerateNewPlanBean.
 */
package com.welrinor.welrinor2018.presenter;

import com.welrinor.welrinor2018.model.bean.GenerateNewPlanBean;

public interface INewPlanPresenter {
    void getAccupointList();
    void generateNewPlan(GenerateNewPlanBean bean);

}
