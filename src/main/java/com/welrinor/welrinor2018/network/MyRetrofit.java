package com.welrinor.welrinor2018.network;

import android.os.Handler;
import android.os.Looper;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the server interface on the base URL of the string resource base_url. Replies are handed
 * to the callbacks on the main thread, which the screens they update need. A reply with an error
 * status has no body to read, so it reaches the callbacks as a failure.
 */
public class MyRetrofit {

    private final Retrofit mRetrofit;

    public MyRetrofit() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mRetrofit = new Retrofit.Builder()
                .baseUrl(MyApp.getContext().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code());
                        }
                        return response;
                    }
                }).build())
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
