package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.presenter.IIgnitionPresenter;
import com.welrinor.welrinor2018.view.IIgnitionView;

/**
 * Presenter for the ignition screen; it adds nothing beyond BasePresenter.
 */
public class IgnitionPresenterImpl extends BasePresenter<IIgnitionView> implements IIgnitionPresenter {
    public IgnitionPresenterImpl(BaseActivity context) {
        super(context);
    }
}
