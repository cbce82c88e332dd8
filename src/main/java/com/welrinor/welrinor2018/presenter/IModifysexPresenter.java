/*
 * Contract that edits the user's sex, passed as a string value.
 */
package com.welrinor.welrinor2018.presenter;

public interface IModifysexPresenter {
    void editUserSex(String sex);
}
