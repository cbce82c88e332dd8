/*
 * Shows the health-monthly screen, which has a toolbar with an up arrow and a separate title text
 * view; the up arrow closes the screen. Views arrive through view binding, and setup happens in
 * initData, while initView and initListener do nothing.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.MonthlyMagazinePresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.view.IMonthlyMagazineView;

/**
 * 月刊
 */

public class MonthlyMagazineActivity extends BaseActivity<IMonthlyMagazineView,MonthlyMagazinePresenterImpl> implements IMonthlyMagazineView{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.ll_null_tip)
    LinearLayout mLlNullTip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monthly_magazine;
    }

    @Override
    protected MonthlyMagazinePresenterImpl createPresenter() {
        return new MonthlyMagazinePresenterImpl(this);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // The status-bar helper gets false here, where the other screens in this package pass
        // true.
        ChangeStatusBarUtils.initSystemBar(false, getWindow());
        initToolbar();
    }
    private void initToolbar() {
        // setSupportActionBar must come first so that getSupportActionBar below returns the bar
        // backed by this toolbar.
        setSupportActionBar(mToolBar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // 给左上角图标的左边加上一个返回的图标
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false); //去掉标题文字
        }
        // The title goes into the separate text view because the action bar's own title display is
        // turned off above.
        mTvTitle.setText(R.string.health_monthly);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in initToolbar; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {

    }

}
