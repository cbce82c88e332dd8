/*
 * Loads the user's health-plan list and deletes single plans through the inherited mService,
 * passing the stored token with each call. Both requests handle replies the same way: "0000"
 * forwards the result to the IMakePlanView, and "4003" shows the server message and restarts at
 * LoginActivity with the task cleared. Other codes are ignored. Each method creates its own
 * anonymous callback, so concurrent calls share no state.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.PersonalHealthPlanBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseDeleteHealthPlan;
import com.welrinor.welrinor2018.model.bean.response.ResponseHealthplanPage;
import com.welrinor.welrinor2018.model.bean.response.UserHealthplanRowsBean;
import com.welrinor.welrinor2018.presenter.IMakePlanPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IMakePlanView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakePlanPresenterImpl extends BasePresenter<IMakePlanView> implements IMakePlanPresenter{

    public MakePlanPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void deletePlan(int planId) {
        // Uses an empty-string default when no token is stored; the server reply decides what
        // happens next.
        String token = SpUtils.getInstance().getString("token","");
        Call<ResponseDeleteHealthPlan> deleteHealthPlanCall = mService.deleteHealthPlan(token,planId);
        deleteHealthPlanCall.enqueue(new Callback<ResponseDeleteHealthPlan>() {
            @Override
            public void onResponse(Call<ResponseDeleteHealthPlan> call, Response<ResponseDeleteHealthPlan> response) {
                ResponseDeleteHealthPlan body = response.body();
                if (body.getCode().equals("0000")){
                    getView().deleteSuccess();
                }else if (body.getCode().equals("4003")) {
                    ToastUtil.showToast(body.getMsg());
                    // NEW_TASK with CLEAR_TASK removes every activity in the current task, so Back
                    // does not return to the plan screen.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseDeleteHealthPlan> call, Throwable t) {
                // Only delete failures reach the view. It gets the throwable's message, which can
                // be null, and then the generic toast is shown.
                getView().deleteFailure(t.getMessage());
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    @Override
    public void getHealthPlanList() {
        String token = SpUtils.getInstance().getString("token","");
        // The fixed arguments 1 and 10 are sent on every call; nothing here requests other values.
        Call<ResponseHealthplanPage> healthPlanPage = mService.getHealthPlanPage(token, 1, 10);
        healthPlanPage.enqueue(new Callback<ResponseHealthplanPage>() {
            @Override
            public void onResponse(Call<ResponseHealthplanPage> call, Response<ResponseHealthplanPage> response) {
                ResponseHealthplanPage body = response.body();
                if (body.getCode().equals("0000")){
                    PersonalHealthPlanBean data = body.getData();
                    // The rows list from the reply is passed directly to the view, without
                    // filtering.
                    List<UserHealthplanRowsBean> userHealthplanRowsBeanList = data.getRows();
                    getView().getHealthPlanListSuccess(userHealthplanRowsBeanList);
                }else if (body.getCode().equals("4003")) {
                    ToastUtil.showToast(body.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseHealthplanPage> call, Throwable t) {
                // List-load failures only show a toast; the view is not told.
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }
}
