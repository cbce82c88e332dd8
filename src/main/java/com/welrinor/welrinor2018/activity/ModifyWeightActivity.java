/*
 * Lets the user choose a new weight on a ruler and sends it through the presenter. initData shows
 * a female or male body image based on the stored sex and writes the stored weight into the label.
 * initListener makes the ruler rewrite mWeight and the label as it moves, then places it at the
 * stored weight. The save button sends mWeight only when the ruler produced a value different from
 * the stored text. Unlike the height screen, the label carries no unit.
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
import com.welrinor.welrinor2018.presenter.impl.ModifyWeightPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IModifyWeightView;
import com.zkk.view.rulerview.RulerView;

public class ModifyWeightActivity extends BaseActivity<IModifyWeightView, ModifyWeightPresenterImpl> implements IModifyWeightView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ruler_weight)
    RulerView mRulerWeight;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.weight_value)
    TextView mWeightValue;
    @BindView(R.id.female)
    ImageButton mFemale;
    /**
     * Ruler reading as a whole-number string without a unit, such as "62"; null until the ruler's
     * listener runs.
     */
    private String mWeight;
    /**
     * Stored weight text from SpUtils, or "" if none; it may hold a decimal such as "62.5".
     */
    private String mUserWeight;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_weight;
    }

    @Override
    protected ModifyWeightPresenterImpl createPresenter() {
        return new ModifyWeightPresenterImpl(this);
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
        // Only an exact match with the R.string.woman text picks the female image; an empty or
        // other value picks the male one.
        if (sex.equals(MyApp.getContext().getString(R.string.woman))) {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.data_female_nor));
        } else {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.data_male_nor));
        }
        mUserWeight = SpUtils.getInstance().getString("weight","");
        // Shown as stored, so an empty value leaves the label blank until the ruler's listener
        // writes to it.
        mWeightValue.setText(mUserWeight);
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        //用代码的方式隐藏title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mTvTitle.setText(R.string.person_modify_weight);
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnSave.setText(R.string.save);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled ;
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
        mRulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The cast truncates, so 62.9 becomes "62".
                mWeight = (int) value + "";
                mWeightValue.setText(mWeight);
            }
        });
        // Needs initData to have run first; with no stored weight the ruler starts at 50, as at
        // registration, and a stored decimal starts at its whole part.
        int weight = TextUtils.isEmpty(mUserWeight) ? 50 : (int) Float.parseFloat(mUserWeight);
        // Float.parseFloat throws NumberFormatException if the stored text is not a number.
        mRulerWeight.setValue(weight,0,200,1);
    }



    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // The save proceeds only when ButtonClickUtils.isFastClick() returns true.
        if (!ButtonClickUtils.isFastClick()) return;

        // An untouched or unchanged value is not sent.
        if (TextUtils.isEmpty(mWeight) || mWeight.equals(mUserWeight)) {
            // Reached when mWeight equals the stored text exactly. A stored "62" with the ruler at
            // 62 lands here, while a stored "62.5" with the ruler at 62 compares "62" to "62.5"
            // and goes on to send "62".
            ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_your_weight));
            return;
        }
        mPresenter.editUserWeight(mWeight);
    }
}
