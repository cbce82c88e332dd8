/*
 * Fetches the plans of one health type and shows them in the view's RecyclerView, with this
 * presenter set as the adapter's click listener. Each successful reply builds a new layout manager
 * and adapter. A tapped plan reaches onItemClick, which packs the plan's fields into extras for
 * HealthyPlanDetailsActivity. A "4003" reply opens the login screen as a new task, and a network
 * failure shows only the "unconnect" toast.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.HealthyPlanDetailsActivity;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.adapter.HealthPlanListAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.DataHealthPlanBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseHealthPlanData;
import com.welrinor.welrinor2018.presenter.IHealthPlanDiseaseFrgPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IHealthPlanDiseaseFrgView;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the recommended plans of one health type into the tab's list; a tapped plan opens its
 * details.
 */
public class HealthPlanDiseaseFrgPresenterImpl extends BasePresenter<IHealthPlanDiseaseFrgView>
        implements IHealthPlanDiseaseFrgPresenter, HealthPlanListAdapter.OnItemClickListener {

    public HealthPlanDiseaseFrgPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void getHealthPlanList(int healthTypeId) {
        String token = SpUtils.getInstance().getString("token", "");
        mService.getHealthPlanList(token, healthTypeId).enqueue(new Callback<ResponseHealthPlanData>() {
            @Override
            public void onResponse(Call<ResponseHealthPlanData> call, Response<ResponseHealthPlanData> response) {
                ResponseHealthPlanData body = response.body();
                if (body.getCode().equals("0000")) {
                    if (isViewAttached()) {
                        RecyclerView recyclerView = getView().getRRecyclerView();
                        // A new manager and adapter are set on every load, replacing any earlier
                        // ones, so a reload shows the list from its first item.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        // Passing this presenter routes item taps to onItemClick below.
                        recyclerView.setAdapter(new HealthPlanListAdapter(mContext, body.getData(), HealthPlanDiseaseFrgPresenterImpl.this));
                    }
                } else if (body.getCode().equals("4003")) {
                    ToastUtil.showToast(body.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseHealthPlanData> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    @Override
    public void onItemClick(DataHealthPlanBean plan) {
        Intent intent = new Intent(mContext, HealthyPlanDetailsActivity.class);
        // This path always sends "related" as the string "0".
        intent.putExtra("related", "0");
        intent.putExtra("planId", plan.getId());
        intent.putExtra("planName", plan.getPlanName());
        intent.putExtra("planPic", plan.getPlanPic());
        intent.putExtra("diseaseNursing", plan.getDiseaseNursing());
        intent.putExtra("needAttention", plan.getNeedAttention());
        // The list is copied into an ArrayList so the extra is a Serializable list; its elements
        // also have to be Serializable for the intent to be sent.
        intent.putExtra("healthAcupointList", (Serializable) new ArrayList<>(plan.getHealthAcupointList()));
        mContext.startActivity(intent);
    }
}
