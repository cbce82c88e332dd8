/*
 * Changes the user's profile picture in two requests that share stored values. upload posts a
 * local file as multipart form data; on "0000" it stores the returned URL under "picurl" and tells
 * the view. editPic then sends that URL as JSON "userPic" with the token, and mEditPicCallback
 * stores the returned picture URL and a new token. A "4003" code in either response sends the user
 * to login; other codes are ignored.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.ResponseUploadPic;
import com.welrinor.welrinor2018.network.ResponseInfoLast;
import com.welrinor.welrinor2018.presenter.IUserInfoPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IUserInfoView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoPresenterImpl extends BasePresenter<IUserInfoView> implements IUserInfoPresenter {

    /**
     * This field hides the context inherited from BasePresenter. Every mContext here, including
     * the login intents, resolves to this field, set from the constructor argument.
     */
    private BaseActivity mContext;
    private String mPicUrl;


    public UserInfoPresenterImpl(BaseActivity context) {
        super(context);
        mContext = context;

    }

    @Override
    public void editPic() {

        // header
        String token = SpUtils.getInstance().getString("token", "");
        // This reads the URL that upload saved, so calling editPic before a successful upload
        // sends the stored default instead.
        String url = SpUtils.getInstance().getString("picurl", "");

        JSONObject requestData = new JSONObject();

        try {

            requestData.put("userPic", url);

        } catch (JSONException e) {
            // A JSON error is only printed; the request is still sent with whatever the object
            // already holds.
            e.printStackTrace();
        }

        RequestBody requestBody = parseRequestBody(requestData.toString());

        Call<ResponseInfoLast> editUserMsgCall = mService.editUserMsg(token, requestBody);
        editUserMsgCall.enqueue(mEditPicCallback);


    }

    @Override
    public void upload(String path) {

        File file = new File(path);
        // The whole file becomes the body, and its name becomes the filename of the "file" form
        // field. For example, "photos/a.jpg" is sent as "a.jpg".
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        final MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);

        // No token is sent with the upload, unlike the other requests in this class.
        Call<ResponseUploadPic> responseUploadPicCall = mService.uploadPic(photo);
        responseUploadPicCall.enqueue(new Callback<ResponseUploadPic>() {
            @Override
            public void onResponse(Call<ResponseUploadPic> call, Response<ResponseUploadPic> response) {
                ResponseUploadPic body = response.body();
                if (body.getCode().equals("0000")) {
                    String picUrl = body.getData();
                    // The URL is saved under "picurl", a different key from the "picture" that
                    // mEditPicCallback writes.
                    SpUtils.getInstance().putString("picurl", picUrl);
                    getView().uploadSuccess();


                } else if (body.getCode().equals("4003")) {
                    //：未登录/token失效-【APP跳转到登录界面】
                    ToastUtil.showToast(body.getMsg());
                    //登陆操作
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseUploadPic> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });


    }

    @Override
    public void getAcupointByPic(String path) {

    }

    //response后的回调
    Callback mEditPicCallback = new Callback<ResponseInfoLast>() {
        @Override
        public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
            ResponseInfoLast responseInfo = response.body();
            if (responseInfo.getCode().equals("0000")) {

                // The server's copy of the user picture goes under "picture", and the returned
                // token overwrites the stored one, so later requests use the new token.
                String picUrl = responseInfo.getData().getUserInfo().getUserPic();
                SpUtils.getInstance().putString("picture", picUrl);

                String token = responseInfo.getData().getToken();
                SpUtils.getInstance().putString("token", token);

                ToastUtil.showToast(MyApp.getContext().getString(R.string.modify_success));
            } else if (responseInfo.getCode().equals("4003")) {
                //：未登录/token失效-【APP跳转到登录界面】
                ToastUtil.showToast(responseInfo.getMsg());
                //登陆操作
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(intent);
            }
        }


        @Override
        public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
            ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
        }


    };

    private RequestBody parseRequestBody(String value) {
        // Wraps a string as an application/json body; editPic uses it for the JSON object text.
        return RequestBody.create(MediaType.parse("application/json"), value);
    }
    private String parseImageMapKey(String key, String fileName) {
        // Closes the name quote and appends a filename. For example, key "file" and name "a.png"
        // give file"; filename="a.png, which inside a name="..." header reads name="file";
        // filename="a.png".
        return key + "\"; filename=\"" + fileName;
    }

    private RequestBody parseImageRequestBody(File file) {
        // Wraps the file as an image/png body, whatever its actual format.
        return RequestBody.create(MediaType.parse("image/png"), file);
    }

}
