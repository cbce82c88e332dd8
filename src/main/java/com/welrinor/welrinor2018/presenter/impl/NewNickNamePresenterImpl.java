/*
 * Presenter for an INewNickNameView screen; it only passes the BaseActivity to BasePresenter and
 * adds no requests, fields or methods beyond its constructor.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.presenter.INewNickNamePresenter;
import com.welrinor.welrinor2018.view.INewNickNameView;

public class NewNickNamePresenterImpl extends BasePresenter<INewNickNameView> implements INewNickNamePresenter {
    public NewNickNamePresenterImpl(BaseActivity context) {
        super(context);
    }
}
