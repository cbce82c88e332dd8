package com.welrinor.welrinor2018.base;

import com.welrinor.welrinor2018.network.MyRetrofit;
import com.welrinor.welrinor2018.network.XunaiService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Base of the presenters: holds its screen, the server interface, and a weak reference to the
 * view so that a reply arriving after the screen is gone finds no view.
 */
public class BasePresenter<V> {

    protected BaseActivity mContext;
    protected XunaiService mService;
    protected Reference<V> mViewRef;

    public BasePresenter(BaseActivity context) {
        mContext = context;
        mService = new MyRetrofit().getService();
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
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

    public V getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }
}
