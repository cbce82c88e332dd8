/*
 * Collects the user's weight from a ruler widget. initData themes the status bar, builds the
 * toolbar and picks a female or male icon from the stored "sex" preference. initListener ties the
 * ruler to the numeric label. onViewClicked saves the label text and asks the presenter to save
 * the user info. The overrides supply BaseActivity with the layout id, the presenter and the setup
 * steps. The @BindView fields are filled through NewWeightActivity$$ViewBinder.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.NewWeightPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.INewWeightView;
import com.zkk.view.rulerview.RulerView;

public class NewWeightActivity extends BaseActivity<INewWeightView, NewWeightPresenterImpl> implements INewWeightView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.female)
    ImageButton mFemale;
    @BindView(R.id.weight_value)
    TextView mWeightValue;
    @BindView(R.id.ruler_weight)
    RulerView mRulerWeight;
    @BindView(R.id.next)
    Button mNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_weight;
    }

    @Override
    protected NewWeightPresenterImpl createPresenter() {
        return new NewWeightPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true, getWindow());
        initToolbar();
        String sex = SpUtils.getInstance().getString("sex", "");
        // Any stored value other than the localized woman string selects the male icon, including
        // the empty default when nothing was saved.
        if (sex.equals(MyApp.getContext().getString(R.string.woman))) {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.data_female_nor));
        } else {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.data_male_nor));
        }
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Clearing the navigation icon removes the up arrow that setDisplayHomeAsUpEnabled would
        // show. The toolbar then offers no way back, which matches onKeyDown.
        mToolBar.setNavigationIcon(null);
        // The title is the literal prefix, the person_weight string and the literal 5/5, joined
        // with no spaces.
        mTvTitle.setText("您的" + MyApp.getContext().getString(R.string.person_weight) + "5/5");
    }

    @Override
    protected void initListener() {
        mRulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // A zero reading shows a reminder toast, but the label below is still set to 0.
                if (value == 0) {
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_your_weight));
                }
                // The cast truncates toward zero, so 72.9 displays as 72. This text is what
                // onViewClicked later stores.
                mWeightValue.setText((int) value + "");
            }
        });

        // The listener is attached before this call, so any value the ruler reports while it is
        // configured with 50, 0, 200 and 1 already reaches the label.
        mRulerWeight.setValue(50, 0, 200, 1);
    }

    // Swallows the back key so this step cannot be left with it
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every other key also returns false here without reaching super.onKeyDown.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : false;
    }

    @OnClick({R.id.btn_save, R.id.next})
    public void onViewClicked(View view) {
        // Clicks act only when isFastClick returns true; otherwise the press is ignored.
        if (ButtonClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_save:
                    // The save button has no action in this branch.
                    break;
                case R.id.next:
                    // The weight is stored before saveUserInfo is called, so it is already in
                    // preferences when the presenter runs.
                    SpUtils.getInstance().putString("weight", mWeightValue.getText().toString());
                    mPresenter.saveUserInfo();
                    break;
            }
        }
    }

}
