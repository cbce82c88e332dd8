/*
 * Contract for logging in with a code, starting the countdown, resending the code, and exiting.
 */
package com.welrinor.welrinor2018.presenter;

public interface IVertifyLoginPresenter {
    void loginToServer(String code);
    void startTimeCount();
    void sendCodeAgain();
    void exit();
}
