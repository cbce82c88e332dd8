/*
 * Connects the user-agreement view to BasePresenter by passing the activity up; it adds no
 * requests or behavior of its own.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.presenter.IUserAgreementPresenter;
import com.welrinor.welrinor2018.view.IUserAgreementView;

public class UserAgreementPresenterImpl extends BasePresenter<IUserAgreementView> implements IUserAgreementPresenter {
    public UserAgreementPresenterImpl(BaseActivity context) {
        super(context);
    }
}
