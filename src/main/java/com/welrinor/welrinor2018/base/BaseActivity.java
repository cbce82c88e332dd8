/*
 * Subclasses supply the layout id, the presenter and three init steps, and onCreate calls them in
 * a fixed order. The views therefore exist in initView, and the presenter is attached before
 * initData can call it. onDestroy detaches the presenter and unbinds the views. The class also
 * offers helpers to start a screen by class, optionally finishing this one, and to hide the soft
 * keyboard.
 */
package com.welrinor.welrinor2018.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens: binds the layout's views, creates the presenter and attaches this
 * screen to it, then runs initView, initData and initListener in that order.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {

    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks up the views in it.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        // The cast is unchecked, so each subclass must implement its V type for the presenter's
        // view calls to work.
        mPresenter.attachView((V) this);
        initView();
        initData();
        // Listeners are added last, after initData has already started loading.
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Overloads startActivity by class; finishing after the start removes this screen from the
     * back stack.
     */
    public void startActivity(Class<?> cls, boolean finishSelf) {
        startActivity(new Intent(this, cls));
        if (finishSelf) {
            finish();
        }
    }

    /**
     * Does the same thing as startActivity(cls, finishSelf).
     */
    public void startNextActivity(Class<?> cls, boolean finishSelf) {
        startActivity(cls, finishSelf);
    }

    public void hideInputSoftware(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the call when the system service is unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes replies that arrive later find no view; the views are then unbound.
        mPresenter.detachView();
        mUnbinder.unbind();
    }
}
