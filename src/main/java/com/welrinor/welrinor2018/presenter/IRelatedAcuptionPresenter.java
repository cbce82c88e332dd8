/*
 * Contract to load related acupoint data, plan details by id, and diseases by id.
 */
package com.welrinor.welrinor2018.presenter;

public interface IRelatedAcuptionPresenter {

    void getRelatedAcupointAllData();

    void getPlanDetail(int id);
    void getDiseaseById(int diseaseId);

}
