/*
 * Shows health plans in tabs, one per health type. The presenter loads the types, and
 * getTitleSuccess builds a radio button for each one, storing the type id in the button's tag.
 * Checking a tab swaps in a HealthPlanDiseaseFragment for that id. The toolbar's up arrow closes
 * the screen.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.fragment.HealthPlanDiseaseFragment;
import com.welrinor.welrinor2018.model.bean.response.DataHealthTitlesBean;
import com.welrinor.welrinor2018.presenter.impl.HealthyPlanPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.view.IHealthyPlanView;

import java.util.List;

/**
 * Recommended health plans: one tab per health type, each listing that type's plans.
 */
public class HealthyPlanActivity extends BaseActivity<IHealthyPlanView, HealthyPlanPresenterImpl>
        implements IHealthyPlanView, RadioGroup.OnCheckedChangeListener {

    private RadioGroup mRgHealthType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthy_plan;
    }

    @Override
    protected HealthyPlanPresenterImpl createPresenter() {
        return new HealthyPlanPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mRgHealthType = (RadioGroup) findViewById(R.id.rg_health_type);
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title is shown by tv_title in the layout, so the action bar's own title is
            // hidden.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.healthy_plan_title);
    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(false, getWindow());
        // The reply arrives in getTitleSuccess.
        mPresenter.getTitle();
    }

    @Override
    protected void initListener() {
        mRgHealthType.setOnCheckedChangeListener(this);
    }

    @Override
    public void getTitleSuccess(List<DataHealthTitlesBean> data) {
        // Old tabs are removed first, so a repeated reply replaces the tabs instead of appending
        // duplicates.
        mRgHealthType.removeAllViews();
        for (DataHealthTitlesBean type : data) {
            RadioButton tab = (RadioButton) getLayoutInflater().inflate(R.layout.item_health_type_tab, mRgHealthType, false);
            // RadioGroup tracks the checked button by id, and onCheckedChanged finds the tab by
            // that id, so every inflated tab needs its own id.
            tab.setId(View.generateViewId());
            tab.setText(type.getHealthTypeName());
            // onCheckedChanged reads this tag back with an Integer cast.
            tab.setTag(type.getHealthTypeId());
            mRgHealthType.addView(tab);
        }
        if (!data.isEmpty()) {
            // Checking the first tab fires onCheckedChanged, if the listener is set by then, and
            // that loads the tab's plans.
            mRgHealthType.check(mRgHealthType.getChildAt(0).getId());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // No view is found when checkedId is -1 or belongs to a tab that has been removed; nothing
        // changes then.
        View tab = group.findViewById(checkedId);
        if (tab == null) {
            return;
        }
        // replace drops the previous tab's fragment, so the container holds one plan list at a
        // time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_health_plan_container, HealthPlanDiseaseFragment.newInstance((Integer) tab.getTag()))
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
