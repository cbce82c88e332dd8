/*
 * Presenter for an INewBirthdayView screen; it only passes the BaseActivity to BasePresenter and
 * adds no requests, fields or methods beyond its constructor.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.presenter.INewBirthdayPresenter;
import com.welrinor.welrinor2018.view.INewBirthdayView;

public class NewBirthdayPresenterImpl extends BasePresenter<INewBirthdayView> implements INewBirthdayPresenter {
    public NewBirthdayPresenterImpl(BaseActivity context) {
        super(context);
    }
}
