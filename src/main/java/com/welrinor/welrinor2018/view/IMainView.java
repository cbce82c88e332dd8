/*
 * Lets the implementer react when a logout request has finished.
 */
package com.welrinor.welrinor2018.view;

public interface IMainView {

    //退出登录成功
    void exitSuccess();
}
