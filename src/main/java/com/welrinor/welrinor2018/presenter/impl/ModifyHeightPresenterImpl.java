/*
 * Sends a new height for the current user to the edit-user endpoint. On success it stores the
 * returned token and height in preferences and closes the screen. editUserHeight builds the
 * request, mCallback handles the reply, and storeUserInfo runs only on code "0000". Code "4003"
 * shows the server message and restarts at LoginActivity with the task cleared; other codes change
 * nothing.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.UserInfo;
import com.welrinor.welrinor2018.model.bean.response.UserInfoBean;
import com.welrinor.welrinor2018.network.ResponseInfoLast;
import com.welrinor.welrinor2018.presenter.IModifyHeightPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IModifyHeightView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyHeightPresenterImpl extends BasePresenter<IModifyHeightView> implements IModifyHeightPresenter {

    public ModifyHeightPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void editUserHeight(String userHeight) {
        // The stored token goes with the request; "" is sent if none is saved.
        String token = SpUtils.getInstance().getString("token", "");
        JSONObject requestData = new JSONObject();
        try {
            // The body holds only {"userHeight": value}; the value is sent as the string given,
            // with no parsing or range check.
            requestData.put("userHeight", userHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        Call<ResponseInfoLast> editUserMsgCall = mService.editUserMsg(token, requestBody);
        editUserMsgCall.enqueue(mCallback);
    }

    Callback mCallback = new Callback<ResponseInfoLast>() {

        @Override
        public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
            ResponseInfoLast responseInfo = response.body();
            if (responseInfo.getCode().equals("0000")) {
                // Preferences are written before finish(), so both values are stored by the time
                // the activity closes.
                storeUserInfo(responseInfo.getData());
                ToastUtil.showToast(MyApp.getInstance().getString(R.string.modify_success));
                mContext.finish();
            } else if (responseInfo.getCode().equals("4003")){
                ToastUtil.showToast(responseInfo.getMsg());
                Intent intent = new Intent(mContext, LoginActivity.class);
                // Clearing the task removes this edit screen and everything below it before login
                // opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            }
        }

        @Override
        public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
            // Network failures leave the screen open and preferences unchanged.
            ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
        }
    };

    /**
     * Overwrites the saved token with the one from the reply, so later requests use it, and copies
     * only the returned height into the "height" key.
     */
    private void storeUserInfo(UserInfo Info) {
        UserInfoBean infoBean = Info.getUserInfo();
        SpUtils.getInstance().putString("token", Info.getToken());
        SpUtils.getInstance().putString("height", infoBean.getUserHeight());
    }
}
