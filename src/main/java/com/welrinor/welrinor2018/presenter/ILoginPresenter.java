/*
 * Single-method contract whose call takes no arguments, so implementers gather their own inputs.
 */
package com.welrinor.welrinor2018.presenter;

public interface ILoginPresenter {
    /**
     * 发送验证码
     */
    void sendSMSCode();
}
