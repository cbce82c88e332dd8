/*
 * Sends a health-plan update for one id to the service and reports the result to the attached
 * view. The request carries the stored token and runs asynchronously through Retrofit. The
 * callback branches on the response code: "0000" tells the view it succeeded, "4003" shows the
 * server message and restarts at the login screen, and a network failure both informs the view and
 * shows the connection toast.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.ResponseNoData;
import com.welrinor.welrinor2018.presenter.IPersonalHealthyPlanDetailsPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IPersonalHealthyPlanDetailsView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalHealthyPlanDetailsPresenterImpl extends BasePresenter<IPersonalHealthyPlanDetailsView> implements IPersonalHealthyPlanDetailsPresenter {


    public PersonalHealthyPlanDetailsPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void updateHealthPlan(int id) {
        // header
        String token = SpUtils.getInstance().getString("token", "");

        // The inherited mService builds the call from the stored "token" value and the plan id.
        // enqueue returns at once, and the result arrives later in the callback below.
        Call<ResponseNoData> updateCall = mService.updateHealthPlan(token, id);
        updateCall.enqueue(new Callback<ResponseNoData>() {
            @Override
            public void onResponse(Call<ResponseNoData> call, Response<ResponseNoData> response) {
                ResponseNoData body = response.body();
                // Any code other than "0000" or "4003" falls through, so the view gets no callback
                // and no message is shown.
                if (body.getCode().equals("0000")) {
                    getView().updateSuccess();

                } else if (body.getCode().equals("4003")) {
                    //：未登录/token失效-【APP跳转到登录界面】
                    ToastUtil.showToast(body.getMsg());
                    //登陆操作
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK wipes the current task before login
                    // starts, so Back cannot return to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseNoData> call, Throwable t) {
                getView().updateFailure(t.getMessage());
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }
}
