/*
 * Sends the user's chosen sex to the server and handles the reply as a presenter for an
 * IModifysexView screen. editUserSex reads the stored token, wraps the value in a JSON body and
 * queues the call, and the shared mCallback runs when the reply arrives. Code "0000" saves the
 * returned token and sex in SpUtils, shows a toast and finishes the activity. Code "4003" shows
 * the server message and opens LoginActivity, and any other code does nothing.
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
import com.welrinor.welrinor2018.presenter.IModifysexPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IModifysexView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifysexPresenterImpl extends BasePresenter<IModifysexView> implements IModifysexPresenter {
    public ModifysexPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void editUserSex(String modifySex) {

        // The stored token goes with the request; a success reply replaces it, so the next edit
        // sends the newer one.
        String token = SpUtils.getInstance().getString("token", "");

        JSONObject requestData = new JSONObject();
        try {
            requestData.put("sex", modifySex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());

        Call<ResponseInfoLast> call = mService.editUserMsg(token, requestBody);
        // enqueue returns at once and nothing comes back to the caller; all results reach
        // mCallback later.
        call.enqueue(mCallback);
    }

    /*****
     * retrofit请求网络的回调
     **/
    Callback mCallback = new Callback<ResponseInfoLast>() {
        @Override
        public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {

            ResponseInfoLast responseInfo = response.body();
            if (responseInfo.getCode().equals("0000")) {
                //成功，保存新的token和性别
                UserInfo data = responseInfo.getData();
                UserInfoBean infoBean = data.getUserInfo();

                // Both values come from the reply, so anything later reading "sex" sees the
                // server's value, not the argument passed in.
                SpUtils.getInstance().putString("token", data.getToken());
                SpUtils.getInstance().putString("sex", infoBean.getSex());

                ToastUtil.showToast(MyApp.getInstance().getString(R.string.modify_success));

                mContext.finish();//finish当前Activity

            } else if (responseInfo.getCode().equals("4003")) {
                ToastUtil.showToast(responseInfo.getMsg());
                Intent intent = new Intent(mContext, LoginActivity.class);
                // CLEAR_TASK with NEW_TASK drops the current back stack, leaving the login screen
                // as the only activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            }
        }

        @Override
        public void onFailure(Call<ResponseInfoLast> call, Throwable t) {

            // A failed call only shows a toast, and the activity stays open.
            ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
        }
    };

}
