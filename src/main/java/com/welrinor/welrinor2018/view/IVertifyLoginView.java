/*
 * Exposes the countdown label, the code input widget and the send-again button. It lets the caller
 * show the login view or toggle progress, and it receives user info when login succeeds.
 */
package com.welrinor.welrinor2018.view;

import android.widget.Button;
import android.widget.TextView;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.welrinor.welrinor2018.model.bean.response.UserInfo;

public interface IVertifyLoginView {

    TextView getCountdown();

    VerificationCodeInput getVerifyCode();

    Button getSendAgainBtn();

    void showLoginView();

    void showProgress(boolean show);

    void loginSuccess(UserInfo userInfo);
}
