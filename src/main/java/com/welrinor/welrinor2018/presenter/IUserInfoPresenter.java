/*
 * Contract to edit a picture, find acupoints from a picture, and upload a file by path.
 */
package com.welrinor.welrinor2018.presenter;

public interface IUserInfoPresenter {
    void editPic();
    void getAcupointByPic(String path);
    void upload(String path);
}
