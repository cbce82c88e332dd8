/*
 * Holds a Retrofit callback that turns a ResponseInfoLast code into stored login state. "0000"
 * marks login_state true, "4003" sets it false and blanks the stored token, and "XA1002" and any
 * other code only write a log line. Network failures are also only logged, and nothing here
 * updates the view.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.util.Log;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.network.ResponseInfoLast;
import com.welrinor.welrinor2018.presenter.ISplashPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.view.ISplashView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenterImpl extends BasePresenter<ISplashView> implements ISplashPresenter {
    private String mUser_phoneNum;
    private String mUser_token;

    public SplashPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void autoLogin() {

    }

    //response后的回调
    Callback mCallback = new Callback<ResponseInfoLast>() {
        @Override
        public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
            ResponseInfoLast responseInfo = response.body();
            if (responseInfo.getCode().equals("0000")) {
                SpUtils.getInstance().putBoolean("login_state", true);
            } else if (responseInfo.getCode().equals("XA1002")) {
                Log.e("BasePresenter", "onResponse: "+ MyApp.getContext().getString(R.string.request_sms_too_often));
            } else if (responseInfo.getCode().equals("4003")) {
                SpUtils.getInstance().putBoolean("login_state", false);
                // The token is reset together with login_state so the two stored values agree
                // after a "4003" response.
                SpUtils.getInstance().putString("token", "");
            } else {
                Log.e("BasePresenter", "onResponse: "+ MyApp.getContext().getString(R.string.unknow_error));
            }
        }

        @Override
        public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
            Log.e("BasePresenter", "onFailure: "+ MyApp.getContext().getString(R.string.unconnect));
        }
    };
}
