/*
 * Loads acupoints grouped by body part and shows them in two lists: part names on the left and the
 * chosen part's acupoints on the right. getAccupoint fills both through showData, which also
 * stores the groups in MyApp and selects the first part. A left tap goes through selectPart, which
 * marks one name as selected and swaps the right list to that group. getAccupointByName replaces
 * only the right list with a search result and leaves the left selection as it was. Both adapters
 * are created on first use and then reused, so later loads only change their data.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;
import android.view.View;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.adapter.MyAcupointBodyListAdapter;
import com.welrinor.welrinor2018.adapter.MyAcupointRecyclerViewAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.BodyNameBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseAccupointData;
import com.welrinor.welrinor2018.model.bean.response.ResponseFindAcupointByName;
import com.welrinor.welrinor2018.presenter.IFindAcupointPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IFindAcupointView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acupoints grouped by body part: the parts on the left list, the chosen part's acupoints on the
 * right; the groups are kept in MyApp.mAllAcupointList.
 */
public class FindAcupointPresenterImpl extends BasePresenter<IFindAcupointView> implements IFindAcupointPresenter {
    /**
     * Null until the first successful showData; created and bound to the left RecyclerView once.
     */
    private MyAcupointBodyListAdapter mLeftAdapter;
    private MyAcupointRecyclerViewAdapter mRightAdapter;
    /**
     * One entry per group in mData, in the same order, so a left position indexes both lists.
     */
    private ArrayList<BodyNameBean> mBodyNames = new ArrayList<>();
    /**
     * The groups of the last load; selectPart reads it, so a left tap needs an earlier showData.
     */
    private List<DataGetAccupointsBean> mData;

    public FindAcupointPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void getAccupoint() {
        String token = SpUtils.getInstance().getString("token", "");
        mService.getAccupointList(token).enqueue(new Callback<ResponseAccupointData>() {
            @Override
            public void onResponse(Call<ResponseAccupointData> call, Response<ResponseAccupointData> response) {
                ResponseAccupointData body = response.body();
                if (body.getCode().equals("0000")) {
                    // The view check is inside the "0000" branch only, so a "4003" reply still
                    // opens login after the screen is gone.
                    if (isViewAttached()) {
                        showData(body.getData());
                    }
                } else if (body.getCode().equals("4003")) {
                    toLogin(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseAccupointData> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    @Override
    public void getAccupointByName(String name) {
        String token = SpUtils.getInstance().getString("token", "");
        mService.getAccupointListByName(token, name).enqueue(new Callback<ResponseFindAcupointByName>() {
            @Override
            public void onResponse(Call<ResponseFindAcupointByName> call, Response<ResponseFindAcupointByName> response) {
                ResponseFindAcupointByName body = response.body();
                if (body.getCode().equals("0000")) {
                    if (isViewAttached()) {
                        // Going through rightAdapter means a search made before the first list
                        // load also creates and attaches the right adapter.
                        rightAdapter().setData(body.getData());
                        mRightAdapter.notifyDataSetChanged();
                    }
                } else if (body.getCode().equals("4003")) {
                    toLogin(body.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseFindAcupointByName> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    private void showData(List<DataGetAccupointsBean> data) {
        mData = data;
        // MyApp gets the same list object as mData, not a copy made here.
        MyApp.getInstance().mAllAcupointList = data;
        mBodyNames.clear();
        for (int i = 0; i < data.size(); i++) {
            // Only the first part starts selected; for example, three groups give selections true,
            // false, false.
            mBodyNames.add(new BodyNameBean(data.get(i).getBodyName(), i == 0));
        }
        // The click listener and adapter binding are set up on the first load only; later loads
        // reuse them.
        if (mLeftAdapter == null) {
            mLeftAdapter = new MyAcupointBodyListAdapter(mContext);
            mLeftAdapter.setOnLeftItemClickListener(new MyAcupointBodyListAdapter.OnLeftItemClickListener() {
                @Override
                public void onLeftItemClickListener(int position, View view) {
                    selectPart(position);
                }
            });
            getView().getLeftRecyclerView().setAdapter(mLeftAdapter);
        }
        mLeftAdapter.setData(mBodyNames);
        // setAllData receives every group, while selectPart below hands the right adapter a single
        // group through setData.
        rightAdapter().setAllData(data);
        // With no groups, selectPart(0) would index an empty list, so only the left list is
        // refreshed.
        if (data.isEmpty()) {
            mLeftAdapter.notifyDataSetChanged();
        } else {
            selectPart(0);
        }
    }

    private void selectPart(int position) {
        for (int i = 0; i < mBodyNames.size(); i++) {
            // When position is in range, exactly one name ends up selected.
            mBodyNames.get(i).setSelect(i == position);
        }
        mLeftAdapter.notifyDataSetChanged();
        // The chosen position is also written to MyApp.
        MyApp.getInstance().setFindAcupointLeftPosition(position);
        rightAdapter().setData(mData.get(position).getAcupointList());
        mRightAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the right adapter and attaches it to the view on first call, then returns the same
     * instance each time.
     */
    private MyAcupointRecyclerViewAdapter rightAdapter() {
        if (mRightAdapter == null) {
            mRightAdapter = new MyAcupointRecyclerViewAdapter(mContext);
            getView().getRightRecyclerView().setAdapter(mRightAdapter);
        }
        return mRightAdapter;
    }

    private void toLogin(String msg) {
        ToastUtil.showToast(msg);
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Clears the task so Back cannot return to the acupoint screen after signing in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }
}
