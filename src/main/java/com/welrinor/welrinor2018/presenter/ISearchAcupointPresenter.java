/*
 * Contract with one call that searches acupoints by the given name.
 */
package com.welrinor.welrinor2018.presenter;

public interface ISearchAcupointPresenter {
    void searchAcupoint(String name);
}
