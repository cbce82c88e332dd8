/*
 * Contract to list health plans and delete one plan by its integer id.
 */
package com.welrinor.welrinor2018.presenter;

public interface IMakePlanPresenter {
    void getHealthPlanList();
    void deletePlan(int id);
}
