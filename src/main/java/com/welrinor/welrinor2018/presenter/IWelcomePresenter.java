/*
 * Contract with one call that checks for updates given a version name.
 */
package com.welrinor.welrinor2018.presenter;

public interface IWelcomePresenter {
    void checkVersion(String versionName);
}
