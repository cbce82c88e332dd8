/*
 * Fetches body parts from the service and shows those whose isOpenAi value equals 1 in the view's
 * RecyclerView. getBodyList sends the stored token and a literal 1, filters the response into
 * BodyNameBean items, then builds and attaches a new adapter. The presenter wires the view's
 * RecyclerView directly instead of passing data through a view callback.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;
import android.view.View;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.adapter.MyTakePhotoRvBodyListAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.BodyNameBean;
import com.welrinor.welrinor2018.model.bean.response.DataBodyListBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseBodyList;
import com.welrinor.welrinor2018.presenter.ITakePhotoPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.ITakePhotoView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakePhotoPresenterImpl extends BasePresenter<ITakePhotoView> implements ITakePhotoPresenter {
    /**
     * A new list is assigned on every response before the code is checked, so a non-"0000"
     * response leaves the field as an empty list.
     */
    private ArrayList<BodyNameBean> mBodyNameList;


    public TakePhotoPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void getBodyList() {
        // header
        String token = SpUtils.getInstance().getString("token", "");

        Call<ResponseBodyList> bodyList = mService.getBodyList(token, 1);
        bodyList.enqueue(new Callback<ResponseBodyList>() {
            @Override
            public void onResponse(Call<ResponseBodyList> call, Response<ResponseBodyList> response) {
                ResponseBodyList body = response.body();
                mBodyNameList = new ArrayList<>();
                if (body.getCode().equals("0000")) {

                    List<DataBodyListBean> bodyListBean = body.getData();

                    for (DataBodyListBean dataBodyListBean : bodyListBean) {
                        // Only entries whose getIsOpenAi() returns 1 are kept, in server order,
                        // each built with false as the second argument. For example, A(1), B(0),
                        // C(1) give [A, C].
                        if (dataBodyListBean.getIsOpenAi() == 1) {
                            BodyNameBean bodyNameBean = new BodyNameBean(dataBodyListBean.getBodyName(),false);
                            mBodyNameList.add(bodyNameBean);
                        }
                    }

                    // The adapter is built with the application context from MyApp, not the
                    // activity. Each successful call creates a new adapter and replaces the
                    // earlier one.
                    MyTakePhotoRvBodyListAdapter bodyListAdapter = new MyTakePhotoRvBodyListAdapter(MyApp.getContext());
                    bodyListAdapter.setData(mBodyNameList);
                    // This relies on the view exposing its RecyclerView. The adapter is attached
                    // before its click listener is set.
                    getView().getRecyclerView().setAdapter(bodyListAdapter);
                    bodyListAdapter.setOnItemClickListener(new MyTakePhotoRvBodyListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(int position, View view) {
                        }

                    });


                } else if (body.getCode().equals("4003")) {
                    //：未登录/token失效-【APP跳转到登录界面】
                    ToastUtil.showToast(body.getMsg());
                    //登陆操作
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK starts login in a cleared task, removing this
                    // screen from the back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<ResponseBodyList> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }
}
