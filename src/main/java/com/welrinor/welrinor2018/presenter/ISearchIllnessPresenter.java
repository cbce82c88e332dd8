/*
 * Empty interface that declares no methods for implementers.
 */
package com.welrinor.welrinor2018.presenter;

public interface ISearchIllnessPresenter {

}
