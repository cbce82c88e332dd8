/*
 * Contract to load health plans filtered by a health type id.
 */
package com.welrinor.welrinor2018.presenter;

public interface IHealthPlanDiseaseFrgPresenter {
        void getHealthPlanList(int healthTypeId);
}
