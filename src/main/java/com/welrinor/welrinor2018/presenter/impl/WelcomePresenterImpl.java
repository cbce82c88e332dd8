/*
 * Asks the server, through the service held by the base presenter, whether a newer Android build
 * exists for the given version name, and passes the answer to the attached welcome view. The
 * request runs asynchronously through Retrofit's enqueue, so the view may be gone by the time the
 * answer arrives.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.ResponseCheckVersion;
import com.welrinor.welrinor2018.presenter.IWelcomePresenter;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IWelcomeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomePresenterImpl extends BasePresenter<IWelcomeView> implements IWelcomePresenter {

    /**
     * The app type the version check asks about: the Android app.
     */
    private static final int TYPE_ANDROID = 1;

    public WelcomePresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void checkVersion(String versionName) {
        mService.checkVersion(TYPE_ANDROID, versionName).enqueue(new Callback<ResponseCheckVersion>() {
            @Override
            public void onResponse(Call<ResponseCheckVersion> call, Response<ResponseCheckVersion> response) {
                ResponseCheckVersion responseInfo = response.body();
                // Only a body whose code is "0000" reaches the view, and only while the view is
                // still attached; any other code is dropped without a message.
                if (responseInfo.getCode().equals("0000") && isViewAttached()) {
                    getView().getVersionSuccess(responseInfo.getData());
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckVersion> call, Throwable t) {
                // A network failure shows the unconnect string as a toast, and the view gets no
                // callback in that case.
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }
}
