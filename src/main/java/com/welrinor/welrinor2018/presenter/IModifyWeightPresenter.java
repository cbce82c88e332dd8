/*
 * Contract that edits the user's weight, passed as a string value.
 */
package com.welrinor.welrinor2018.presenter;

public interface IModifyWeightPresenter {
    void editUserWeight(String weight);
}
