package com.welrinor.welrinor2018.network;

import android.os.Handler;
import android.os.Looper;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the server interface on the base URL of the string resource base_url. Replies are handed
 * to the callbacks on the main thread, which the screens they update need.
 */
public class MyRetrofit {

    private final Retrofit mRetrofit;

    public MyRetrofit() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mRetrofit = new Retrofit.Builder()
                .baseUrl(MyApp.getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }

    public XunaiService getService() {
        return mRetrofit.create(XunaiService.class);
    }
}
