/*
 * Fetches the health plan types with the stored token and hands them to the view's
 * getTitleSuccess. Only a "0000" reply reaches the view, and only while the view is attached. A
 * "4003" reply shows the server message and opens the login screen as a fresh task, other codes
 * are ignored, and a network failure shows the "unconnect" toast.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.ResponseHealthplanTitle;
import com.welrinor.welrinor2018.presenter.IHealthyPlanPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IHealthyPlanView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the health plan types of the recommended-plans screen.
 */
public class HealthyPlanPresenterImpl extends BasePresenter<IHealthyPlanView> implements IHealthyPlanPresenter {

    public HealthyPlanPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void getTitle() {
        // The token is the one VerifyLoginActivityPresenterImpl.onLoginSuccess writes under
        // "token".
        String token = SpUtils.getInstance().getString("token", "");
        mService.getTitlesList(token).enqueue(new Callback<ResponseHealthplanTitle>() {
            @Override
            public void onResponse(Call<ResponseHealthplanTitle> call, Response<ResponseHealthplanTitle> response) {
                ResponseHealthplanTitle body = response.body();
                if (body.getCode().equals("0000")) {
                    if (isViewAttached()) {
                        getView().getTitleSuccess(body.getData());
                    }
                } else if (body.getCode().equals("4003")) {
                    ToastUtil.showToast(body.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // Clearing the task means Back does not return to the plan screen after
                    // signing in.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseHealthplanTitle> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }
}
