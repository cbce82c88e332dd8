/*
 * Presenter for an INewHeightView screen; it only passes the BaseActivity to BasePresenter and
 * adds no requests, fields or methods beyond its constructor.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.presenter.INewHeightPresenter;
import com.welrinor.welrinor2018.view.INewHeightView;

public class NewHeightPresenterImpl extends BasePresenter<INewHeightView> implements INewHeightPresenter {
    public NewHeightPresenterImpl(BaseActivity context) {
        super(context);
    }
}
