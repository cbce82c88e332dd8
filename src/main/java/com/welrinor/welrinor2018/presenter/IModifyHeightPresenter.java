/*
 * Contract that edits the user's height, passed as a string value.
 */
package com.welrinor.welrinor2018.presenter;

public interface IModifyHeightPresenter {
    void editUserHeight(String height);
}
