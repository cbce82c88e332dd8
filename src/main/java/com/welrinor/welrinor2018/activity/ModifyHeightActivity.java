/*
 * Lets the user pick a new height on a ruler and sends it to the presenter. initData reads the
 * stored sex and height from SpUtils, chooses a female or male body image, and shows the stored
 * height with a cm suffix. initListener then places the ruler at that height and rewrites the
 * label as the ruler moves. The save button sends the ruler reading, stripped of its unit, only
 * when it differs from the stored height. The toolbar's Up arrow closes the screen.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.ModifyHeightPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IModifyHeightView;
import com.zkk.view.rulerview.RulerView;

/**
 * 身高修改
 **/
public class ModifyHeightActivity extends BaseActivity<IModifyHeightView, ModifyHeightPresenterImpl> implements IModifyHeightView {
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.ruler_height)
    RulerView mRulerHeight;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.female)
    ImageButton mFemale;
    @BindView(R.id.height_value)
    TextView mTvHeightValue;
    /**
     * Ruler reading with its cm suffix, such as "172cm"; null until the ruler's listener first
     * runs.
     */
    private String mHeightValue;
    /**
     * Stored height as read from SpUtils, or "" when none is stored; initListener and
     * onViewClicked both read it.
     */
    private String mHeight;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_height;
    }

    @Override
    protected ModifyHeightPresenterImpl createPresenter() {
        return new ModifyHeightPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true, getWindow());
        //初始化toolbar
        initToolbar();

        String sex = SpUtils.getInstance().getString("sex", "");
        // Any sex value other than the R.string.woman text, including the empty default, gets the
        // male image.
        if (sex.equals(MyApp.getContext().getString(R.string.woman))) {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.mipmap.data_height_model));
        } else {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.mipmap.data_height_model_male));
        }
        mHeight = SpUtils.getInstance().getString("height", "");
        // With no stored height the label reads just "cm".
        mTvHeightValue.setText(mHeight + "cm");
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        //用代码的方式隐藏title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mTvTitle.setText(R.string.person_modify_height);
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnSave.setText(R.string.save);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                isHandled = true;
                break;
            default:
                isHandled = super.onOptionsItemSelected(item);
                break;
        }
        return isHandled;
    }

    @Override
    protected void initListener() {
        mRulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The cast drops the fraction rather than rounding, so 172.8 gives "172cm".
                mHeightValue = (int) value + "cm";
                mTvHeightValue.setText(mHeightValue);
            }
        });

        // Relies on initData having set mHeight first; with no stored height the ruler starts at
        // 160, as at registration.
        int height = TextUtils.isEmpty(mHeight) ? 160 : Integer.parseInt(mHeight);
        // Integer.parseInt throws NumberFormatException unless mHeight holds a whole number, so
        // the stored height has to be an integer string here.
        mRulerHeight.setValue(height, 80, 250, 1);
    }


    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Further steps run only when ButtonClickUtils.isFastClick() returns true.
        if (!ButtonClickUtils.isFastClick()) return;

        // The check compares text that includes the unit: with a stored "170" and the ruler at
        // 170, both sides are "170cm", so nothing is sent and the user is asked to fill in a
        // height.
        if (TextUtils.isEmpty(mHeightValue) || mHeightValue.equals(mHeight + "cm")) {
            ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_your_height));
            return;
        }
        // Dropping the last two characters removes "cm", so "172cm" becomes "172".
        mPresenter.editUserHeight(mHeightValue.substring(0, mHeightValue.length() - 2));
    }
}
