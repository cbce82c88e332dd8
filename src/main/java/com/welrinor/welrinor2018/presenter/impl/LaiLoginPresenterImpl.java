/*
 * Signs in with an account number and password, sent as a JSON body through the same login call
 * the SMS screen uses. On a "0000" reply with the view attached, it tells the view and then calls
 * VerifyLoginActivityPresenterImpl.onLoginSuccess to save the session and move on. Any other case
 * shows the reply's message.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.network.ResponseInfoLast;
import com.welrinor.welrinor2018.presenter.ILaiLoginPresenter;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.ILaiLoginView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the account-number sign-in.
 */
public class LaiLoginPresenterImpl extends BasePresenter<ILaiLoginView> implements ILaiLoginPresenter {

    public LaiLoginPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void loginToServer(String laiaiNumber, String password) {
        JSONObject requestData = new JSONObject();
        try {
            // With Android's JSONObject, a null value removes the key instead of putting it, so a
            // null number or password leaves that field out of the body.
            requestData.put("laiaiNumber", laiaiNumber);
            requestData.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        mService.login(requestBody).enqueue(new Callback<ResponseInfoLast>() {
            @Override
            public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
                ResponseInfoLast responseInfo = response.body();
                // A "0000" reply that arrives after the view is gone falls to the toast branch,
                // showing the server message and skipping the session save.
                if (responseInfo.getCode().equals("0000") && isViewAttached()) {
                    getView().loginSuccess(responseInfo.getData());
                    VerifyLoginActivityPresenterImpl.onLoginSuccess(mContext, responseInfo.getData());
                } else {
                    ToastUtil.showToast(responseInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
                // Only a toast is shown; the view is not told.
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }
}
