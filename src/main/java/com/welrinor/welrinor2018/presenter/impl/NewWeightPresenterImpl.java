/*
 * Finishes initial registration: saveUserInfo reads the profile fields kept in SpUtils, posts them
 * with isInitRegister set to 1 through editUserMsg, and mCallback handles the reply. On code 0000
 * the returned token and profile replace the stored values before MainActivity starts; on 4003 the
 * user is sent to login with a cleared task, and a network failure only shows a toast.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.UserInfo;
import com.welrinor.welrinor2018.model.bean.response.UserInfoBean;
import com.welrinor.welrinor2018.network.ResponseInfoLast;
import com.welrinor.welrinor2018.presenter.INewWeightPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.INewWeightView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewWeightPresenterImpl extends BasePresenter<INewWeightView> implements INewWeightPresenter {
    public NewWeightPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void saveUserInfo() {
        // Each value is read as a string with an empty default, so a missing field is sent as an
        // empty string; height and weight also go out as strings.
        String token = SpUtils.getInstance().getString("token", "");
        String nickName = SpUtils.getInstance().getString("nickname", "");
        String sex = SpUtils.getInstance().getString("sex", "");
        String birthday = SpUtils.getInstance().getString("birthday", "");
        String userHeight = SpUtils.getInstance().getString("height", "");
        String userWeight = SpUtils.getInstance().getString("weight", "");
        JSONObject requestData = new JSONObject();
        try {
            // Always 1 on this request, whatever is stored.
            requestData.put("isInitRegister", 1);
            requestData.put("sex", sex);
            requestData.put("nickName", nickName);
            requestData.put("birthday", birthday);
            requestData.put("userHeight", userHeight);
            requestData.put("userWeight", userWeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());
        Call<ResponseInfoLast> editUserMsgCall = mService.editUserMsg(token, requestBody);
        editUserMsgCall.enqueue(mCallback);
    }

    /**
     * Field initializers run during construction, so mCallback is set before saveUserInfo can
     * enqueue it even though it is declared below.
     */
    Callback mCallback = new Callback<ResponseInfoLast>() {
        @Override
        public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
            ResponseInfoLast responseInfo = response.body();
            if(responseInfo.getCode().equals("0000")){
                // Stored first, so the token and profile are already replaced when MainActivity
                // starts.
                storeUserInfo(responseInfo.getData());
                mContext.startNextActivity(MainActivity.class,true);

            }else if (responseInfo.getCode().equals("4003")){
                // Shows the server message, then clears the task and opens login; any code other
                // than 0000 and 4003 is ignored.
                ToastUtil.showToast(responseInfo.getMsg());
                Intent intent = new Intent(mContext,LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            }
        }

        @Override
        public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
            ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
        }
    };

    /**
     * Overwrites the token and profile under the same keys saveUserInfo reads, plus picture;
     * isInitRegister is stored as an int while the others are strings.
     */
    private void storeUserInfo(UserInfo Info) {
        UserInfoBean infoBean = Info.getUserInfo();
        SpUtils.getInstance().putString("token",Info.getToken());
        SpUtils.getInstance().putInt("isInitRegister",infoBean.getIsInitRegister());
        SpUtils.getInstance().putString("nickname",infoBean.getNickName());
        SpUtils.getInstance().putString("sex",infoBean.getSex());
        SpUtils.getInstance().putString("birthday",infoBean.getBirthday());
        SpUtils.getInstance().putString("height",infoBean.getUserHeight());
        SpUtils.getInstance().putString("weight",infoBean.getUserWeight());
        SpUtils.getInstance().putString("picture",infoBean.getUserPic());
    }
}
