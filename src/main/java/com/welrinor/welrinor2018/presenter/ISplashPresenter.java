/*
 * Contract with one call, taking no arguments, that performs automatic login.
 */
package com.welrinor.welrinor2018.presenter;

public interface ISplashPresenter {
    void autoLogin();
}
