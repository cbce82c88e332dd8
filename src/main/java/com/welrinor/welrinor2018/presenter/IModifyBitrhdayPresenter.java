/*
 * Contract that edits the user's birthday, passed as a string.
 */
package com.welrinor.welrinor2018.presenter;

public interface IModifyBitrhdayPresenter {
    void editUserBirthday(String birthday);
}
