/*
 * Contract to load all acupoints or look acupoints up by name.
 */
package com.welrinor.welrinor2018.presenter;

public interface IFindAcupointPresenter {
    void getAccupoint();
    void getAccupointByName(String name);


}
