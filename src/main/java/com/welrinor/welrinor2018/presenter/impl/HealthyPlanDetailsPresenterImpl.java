package com.welrinor.welrinor2018.presenter.impl;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.presenter.IHealthyPlanDetailsPresenter;
import com.welrinor.welrinor2018.view.IHealthyPlanDetailsView;

/**
 * Presenter of the plan details screen, which is filled from its extras alone.
 */
public class HealthyPlanDetailsPresenterImpl extends BasePresenter<IHealthyPlanDetailsView> implements IHealthyPlanDetailsPresenter {

    public HealthyPlanDetailsPresenterImpl(BaseActivity context) {
        super(context);
    }
}
