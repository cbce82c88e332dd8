/*
 * Presenter for the sex input view; it only hands the activity to BasePresenter and adds no state,
 * requests or methods of its own.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.presenter.INewSexPresenter;
import com.welrinor.welrinor2018.view.INewSexView;

public class NewSexPresenterImpl extends BasePresenter<INewSexView> implements INewSexPresenter {
    public NewSexPresenterImpl(BaseActivity context) {
        super(context);
    }
}
