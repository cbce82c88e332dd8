/*
 * Uploads the photo whose path is stored in SpUtils under "take_photo_path" as a multipart part,
 * together with the stored token and two fixed values, and hands the reply to the view along with
 * the part id the caller asked for. A "0000" reply goes to the view's success, "4003" shows the
 * server message and restarts at the login screen, any other code goes to the view's failure, and
 * a network failure only shows the "unconnect" toast.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.DealPictureBean;
import com.welrinor.welrinor2018.presenter.IDealPicturePresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IDealPictureView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the taken photo to the analysis service; one reply holds the acupoints of every face part.
 */
public class DealPicturePresenterImpl extends BasePresenter<IDealPictureView> implements IDealPicturePresenter {

    /**
     * The request always sends this id, whatever part the caller wants; the caller's id only
     * travels back with the reply.
     */
    private static final String FACE_BODY_ID = "16";   // 面部
    private static final String PIC_VERSION = "1";

    public DealPicturePresenterImpl(BaseActivity context) {
        super(context);
    }

    /**
     * @param bodyPartId 17 眼部, 18 鼻部, 19 嘴部, 20 眉部; handed back with the reply
     */
    public void requestBodyPartData(final int bodyPartId) {
        String token = SpUtils.getInstance().getString("token", "");
        File file = new File(SpUtils.getInstance().getString("take_photo_path", ""));
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The photo is sent as the form field "file" under the file's own name.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);

        Call<DealPictureBean> call = mService.queryEyeInfo(token, photo, FACE_BODY_ID, PIC_VERSION);
        call.enqueue(new Callback<DealPictureBean>() {
            @Override
            public void onResponse(Call<DealPictureBean> call, Response<DealPictureBean> response) {
                DealPictureBean body = response.body();
                // This check runs before the code is read, so a reply that arrives after the view
                // is gone is dropped, even a "4003" one.
                if (!isViewAttached()) {
                    return;
                }
                if (body.getCode().equals("0000")) {
                    getView().success(body, bodyPartId);
                } else if (body.getCode().equals("4003")) {
                    //：未登录/token失效-【APP跳转到登录界面】
                    ToastUtil.showToast(body.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity of the task, so
                    // Back cannot return here after signing in.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                } else {
                    getView().failure(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<DealPictureBean> call, Throwable t) {
                // Only a toast is shown here; the view is told neither success nor failure.
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }
}
