/*
 * Contract that edits the user's nickname, given as a string.
 */
package com.welrinor.welrinor2018.presenter;

public interface IModifyNickNamePresenter {
    void editUserNickName(String nickName);
}
