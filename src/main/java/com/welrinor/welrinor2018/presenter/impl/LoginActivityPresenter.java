/*
 * Validates the phone number and country code typed into the login view, posts them as JSON to the
 * phone-login endpoint, and on a "0000" reply saves both to preferences and opens
 * VerifyLoginActivity. sendSMSCode copies the inputs into two fields that mCallback reads later,
 * so the callback always saves the values from the most recent send. Only the country code "+86"
 * gets local checks; any other code goes straight to the server.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.text.TextUtils;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.VerifyLoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.network.ResponseInfoLast;
import com.welrinor.welrinor2018.presenter.ILoginPresenter;
import com.welrinor.welrinor2018.utils.SMSUtil;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.ILoginView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivityPresenter extends BasePresenter<ILoginView> implements ILoginPresenter {

    /**
     * Typed as BaseActivity so the success branch can call startNextActivity on it.
     */
    private BaseActivity mContext;
    /**
     * Written by sendSMSCode and read by mCallback when the reply arrives; this is how the
     * callback knows which number to save.
     */
    private String mPhoneNumber;
    private String mCountryCode;

    public LoginActivityPresenter(BaseActivity activity) {
        super(activity);
        mContext = activity;
    }

    @Override
    public void sendSMSCode() {
        // Both values are trimmed, so a phone field holding only spaces counts as empty below.
        mPhoneNumber = getView().getPhoneNum().getText().toString().trim();
        mCountryCode = getView().getCountryCode().getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_phone_number));
        } else {
            // Only the exact string "+86" is validated locally; "86" or "+ 86" take the else
            // branch and are sent without checks.
            if (mCountryCode.equals("+86")) {
                // The trimmed number must have length 11; for example, a 10-digit entry fails here
                // and shows phone_number_error without any request.
                boolean matchLength = SMSUtil.isMatchLength(mPhoneNumber, 11);
                if (matchLength) {
                    boolean isMobileNO = SMSUtil.isMobileNumber(mPhoneNumber);
                    if (isMobileNO) {
                        // The body is {"mobile": number, "countryCode": code}; the catch only
                        // logs, and the request is still sent with whatever was added.
                        JSONObject requestData = new JSONObject();
                        try {
                            requestData.put("mobile", mPhoneNumber);
                            requestData.put("countryCode", mCountryCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
                        Call<ResponseInfoLast> loginCall = mService.loginByPhone(requestBody);
                        // The reply is handled asynchronously by mCallback; nothing waits here.
                        loginCall.enqueue(mCallback);
                    } else {
                        ToastUtil.showToast(MyApp.getContext().getString(R.string.phone_number_error));
                    }
                } else {
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.phone_number_error));
                }
            } else {
                // Codes other than "+86" build the same body and use the same callback as the
                // validated path.
                JSONObject requestData = new JSONObject();
                try {
                    requestData.put("mobile", mPhoneNumber);
                    requestData.put("countryCode", mCountryCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
                Call<ResponseInfoLast> loginCall = mService.loginByPhone(requestBody);
                loginCall.enqueue(mCallback);
            }
        }
    }
    /**
     * Shared by every login request from this presenter; it branches on the code string in the
     * response body.
     */
    Callback mCallback = new Callback<ResponseInfoLast>() {

        @Override
        public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
            ResponseInfoLast responseInfo = response.body();
            // On "0000" the number and country code are written to preferences before
            // VerifyLoginActivity starts.
            if (responseInfo.getCode().equals("0000")) {
                SpUtils.getInstance().putString("user_phone_num", mPhoneNumber);
                SpUtils.getInstance().putString("user_country_code", mCountryCode);
                mContext.startNextActivity(VerifyLoginActivity.class, false);
            } else if (responseInfo.getCode().equals("XA1002")) {
                ToastUtil.showToast(responseInfo.getMsg());
            } else if (responseInfo.getCode().equals("XA1001")) {
                ToastUtil.showToast(responseInfo.getMsg());
            }
        }

        @Override
        public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
            // Transport failures show the generic unconnect string, because no server message is
            // available here.
            ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
        }
    };
}
