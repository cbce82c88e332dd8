/*
 * Contract to log in with a country code and a phone number.
 */
package com.welrinor.welrinor2018.presenter;

public interface ILaiLoginPresenter {
    void loginToServer(String countryCode,String phone);
}
