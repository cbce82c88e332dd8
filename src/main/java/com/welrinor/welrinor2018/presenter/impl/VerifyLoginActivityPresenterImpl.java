/*
 * Drives the SMS code sign-in. startTimeCount disables the resend button and runs a 60-second
 * countdown, sendCodeAgain asks for a new code and restarts the countdown when the request
 * succeeds, and loginToServer sends the phone number, country code and typed code. Phone and
 * country code are read from SpUtils under "user_phone_num" and "user_country_code", as stored
 * before this screen. After sign-in, onLoginSuccess, which LaiLoginPresenterImpl also uses, stores
 * the token and profile and opens the next screen. exit cancels the timer before finishing.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.activity.NewNickNameActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.UserInfo;
import com.welrinor.welrinor2018.model.bean.response.UserInfoBean;
import com.welrinor.welrinor2018.network.ResponseInfoLast;
import com.welrinor.welrinor2018.presenter.IVertifyLoginPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IVertifyLoginView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the SMS code screen: counts down until a new code may be asked for, asks for it,
 * and signs in with the code the user typed.
 */
public class VerifyLoginActivityPresenterImpl extends BasePresenter<IVertifyLoginView> implements IVertifyLoginPresenter {

    /**
     * Together with the 1000 ms step below, the countdown gives one tick per second for sixty
     * seconds.
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000;
    /**
     * Holds the latest countdown so exit can cancel it; each call to startTimeCount replaces it.
     */
    private CountDownTimer mTimer;

    public VerifyLoginActivityPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void startTimeCount() {
        // Runs without a view check, so the view must be attached when this is called.
        getView().getSendAgainBtn().setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewAttached()) {
                    // Integer division drops the fraction, so 45500 ms left shows 45.
                    getView().getCountdown().setText(MyApp.getContext().getString(R.string.count_down_seconds, millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (isViewAttached()) {
                    getView().getCountdown().setText("");
                    // The button comes back only when the full time runs out; a cancelled timer
                    // does not reach onFinish.
                    getView().getSendAgainBtn().setEnabled(true);
                }
            }
        }.start();
    }

    @Override
    public void sendCodeAgain() {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("mobile", SpUtils.getInstance().getString("user_phone_num", ""));
            requestData.put("countryCode", SpUtils.getInstance().getString("user_country_code", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        // Asking for a code uses loginByPhone without a code field; signing in below uses login
        // with the code.
        mService.loginByPhone(requestBody).enqueue(new Callback<ResponseInfoLast>() {
            @Override
            public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
                ResponseInfoLast responseInfo = response.body();
                if (responseInfo.getCode().equals("0000")) {
                    if (isViewAttached()) {
                        // The countdown restarts only after the server accepts the request; a
                        // failed request leaves the button enabled for another try.
                        startTimeCount();
                    }
                } else {
                    ToastUtil.showToast(responseInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    @Override
    public void loginToServer(String code) {
        // A null or empty code stops here with a toast, before any request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_verify_code));
            return;
        }
        JSONObject requestData = new JSONObject();
        try {
            requestData.put("mobile", SpUtils.getInstance().getString("user_phone_num", ""));
            requestData.put("countryCode", SpUtils.getInstance().getString("user_country_code", ""));
            requestData.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        // Progress is shown before the request is queued, and the success branch turns it off.
        getView().showProgress(true);
        mService.login(requestBody).enqueue(new Callback<ResponseInfoLast>() {
            @Override
            public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
                ResponseInfoLast responseInfo = response.body();
                if (responseInfo.getCode().equals("0000") && isViewAttached()) {
                    // The view is updated first; onLoginSuccess then saves the session and starts
                    // the next activity.
                    getView().showProgress(false);
                    getView().showLoginView();
                    getView().loginSuccess(responseInfo.getData());
                    onLoginSuccess(mContext, responseInfo.getData());
                } else {
                    ToastUtil.showToast(responseInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    @Override
    public void exit() {
        if (mTimer != null) {
            // The null check covers exit being called before any countdown started; cancelling
            // first stops ticks reaching a finished screen.
            mTimer.cancel();
        }
        mContext.finish();
    }

    /**
     * Keeps the signed-in user's token and profile, then opens registration for a new user or the
     * main screen for a known one, leaving the sign-in screens behind.
     */
    static void onLoginSuccess(BaseActivity context, UserInfo info) {
        // Static and package-private, so both sign-in presenters share it; the activity used to
        // start the next screen is passed in.
        UserInfoBean user = info.getUserInfo();
        SpUtils sp = SpUtils.getInstance();
        // Other presenters read this value from "token" for their requests.
        sp.putString("token", info.getToken());
        sp.putInt("isInitRegister", user.getIsInitRegister());
        sp.putString("login_laiai_id", user.getLaiaiNumber());
        sp.putString("user_phone_num", user.getMobile());
        sp.putString("nickname", user.getNickName());
        sp.putString("sex", user.getSex());
        sp.putString("birthday", user.getBirthday());
        sp.putString("height", user.getUserHeight());
        sp.putString("weight", user.getUserWeight());
        sp.putString("picture", user.getUserPic());
        // An isInitRegister of 0 opens NewNickNameActivity, and any other value opens
        // MainActivity; for example, 1 opens the main screen.
        Intent intent = new Intent(context, user.getIsInitRegister() == 0 ? NewNickNameActivity.class : MainActivity.class);
        // Clearing the task removes the sign-in screens, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
