/*
 * Looks up acupoints by name through the service and hands the matching list to the attached view.
 * searchAcupoint sends the stored token with the query, and the asynchronous callback splits on
 * the response code. "0000" delivers the list, "4003" shows the server message and sends the user
 * to login, other codes do nothing, and a network failure only shows the connection toast.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.AcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseFindAcupointByName;
import com.welrinor.welrinor2018.presenter.ISearchAcupointPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.ISearchAcupointView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAcupointPresenterImpl extends BasePresenter<ISearchAcupointView> implements ISearchAcupointPresenter {
    public SearchAcupointPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void searchAcupoint(String acupoint) {
        // header
        String token = SpUtils.getInstance().getString("token", "");

        // The query string is passed through unchanged, with no trimming or empty check in this
        // method.
        Call<ResponseFindAcupointByName> accupointListByName = mService.getAccupointListByName(token, acupoint);
        accupointListByName.enqueue(new Callback<ResponseFindAcupointByName>() {
            @Override
            public void onResponse(Call<ResponseFindAcupointByName> call, Response<ResponseFindAcupointByName> response) {
                ResponseFindAcupointByName body = response.body();
                if (body.getCode().equals("0000")) {
                    List<AcupointListBean> data = body.getData();
                    // The list reaches the view as received, with no filtering here.
                    getView().success(data);


                } else if (body.getCode().equals("4003")) {
                    //：未登录/token失效-【APP跳转到登录界面】
                    ToastUtil.showToast(body.getMsg());
                    //登陆操作
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // Clearing the task means the login screen becomes the only activity, so Back
                    // cannot return to the search.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseFindAcupointByName> call, Throwable t) {
                // Only a toast is shown; the view gets no callback, unlike the success path.
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }
}
