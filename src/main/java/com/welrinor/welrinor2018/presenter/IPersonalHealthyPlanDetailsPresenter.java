/*
 * Contract with one call that updates a health plan by its id.
 */
package com.welrinor.welrinor2018.presenter;

public interface IPersonalHealthyPlanDetailsPresenter {

    void updateHealthPlan(int id);
}
