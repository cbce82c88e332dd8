/*
 * Sends the logoff request for the stored token and reports the result to a MainActivity view.
 * Unlike the other presenters, it manages its own view reference. attachView wraps the view in a
 * WeakReference, getView unwraps it, and detachView clears it, so getView returns null before
 * attach, after detach, or once the view is collected. The success branch of mExitCallback calls
 * getView(), so the view must be attached when the reply arrives.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.network.MyRetrofit;
import com.welrinor.welrinor2018.network.ResponseInfoLast;
import com.welrinor.welrinor2018.presenter.IMainPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IMainView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainPresenterImpl implements IMainPresenter {

    protected Reference<IMainView> mViewRef;
    private MainActivity mMainContext;

    public MainPresenterImpl(MainActivity context) {
        mMainContext = context;
    }

    @Override
    public void exit() {
        // A missing token falls back to "" and the request is still made.
        String token = SpUtils.getInstance().getString("token","");
        // A new MyRetrofit instance is created on each call to obtain the service.
        Call<ResponseInfoLast> logoff = new MyRetrofit().getService().logoff(token);
        logoff.enqueue(mExitCallback);
    }

    Callback mExitCallback = new Callback<ResponseInfoLast>() {
        @Override
        public void onResponse(Call<ResponseInfoLast> call, Response<ResponseInfoLast> response) {
            ResponseInfoLast responseInfo = response.body();
            if (responseInfo.getCode().equals("0000")){
                getView().exitSuccess();
            } else if (responseInfo.getCode().equals("4003")){
                ToastUtil.showToast(response.body().getMsg());
                mMainContext.finish();
            }
        }

        @Override
        public void onFailure(Call<ResponseInfoLast> call, Throwable t) {
            ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
        }
    };

    public void attachView(IMainView view) {
        // Replaces any earlier reference; the weak reference does not keep the view alive.
        mViewRef = new WeakReference<IMainView>(view);
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public IMainView getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }
}
