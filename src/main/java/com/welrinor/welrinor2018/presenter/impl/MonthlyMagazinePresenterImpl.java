/*
 * Presenter for an IMonthlyMagazineView screen; it only hands the BaseActivity to BasePresenter
 * and adds no requests, fields or methods beyond its constructor.
 */
package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.presenter.IMonthlyMagazinePresenter;
import com.welrinor.welrinor2018.view.IMonthlyMagazineView;

public class MonthlyMagazinePresenterImpl  extends BasePresenter<IMonthlyMagazineView> implements IMonthlyMagazinePresenter{
    public MonthlyMagazinePresenterImpl(BaseActivity context) {
        super(context);
    }
}
