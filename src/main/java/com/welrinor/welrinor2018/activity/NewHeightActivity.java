/*
 * Fourth step of a profile setup flow. The user drags a RulerView to pick a height, which is
 * echoed as whole centimetres in a label. The next button stores that number under "height" in
 * SpUtils and moves on to NewWeightActivity. initData picks the body image from the "sex" value
 * saved by NewSexActivity, and initListener connects the ruler to the label, so the stored height
 * is whatever text the label last held. The back key is consumed, so it does not leave this step.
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
import com.welrinor.welrinor2018.presenter.impl.NewHeightPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.view.INewHeightView;
import com.zkk.view.rulerview.RulerView;

public class NewHeightActivity extends BaseActivity<INewHeightView, NewHeightPresenterImpl> implements INewHeightView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.female)
    ImageButton mFemale;
    @BindView(R.id.height_value)
    TextView mHeightValue;
    @BindView(R.id.ruler_height)
    RulerView mRulerHeight;
    @BindView(R.id.next)
    Button mNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_height;
    }

    @Override
    protected NewHeightPresenterImpl createPresenter() {
        return new NewHeightPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true, getWindow());
        initToolbar();

        // Defaults to an empty string, so when no sex has been stored the else branch shows the
        // male image.
        String sex = SpUtils.getInstance().getString("sex", "");

        // Compared against the same localized resource string that NewSexActivity writes, so both
        // sides follow any change to that string.
        if (sex.equals(MyApp.getContext().getString(R.string.woman))){
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.mipmap.data_height_model));
        }else{
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.mipmap.data_height_model_male));
        }
    }

    private void initToolbar(){

        setSupportActionBar(mToolBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // Removes the up arrow that setDisplayHomeAsUpEnabled would otherwise show.
        mToolBar.setNavigationIcon(null);
        // The title ends with the step counter "4/5".
        mTvTitle.setText("您的"+MyApp.getContext().getString(R.string.person_height)+"4/5");
    }

    @Override
    protected void initListener() {
        mRulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The cast truncates toward zero, e.g. 172.8 becomes "172cm".
                mHeightValue.setText((int)value+"cm");
            }
        });
        mRulerHeight.setValue(160,80,250,1);
    }



    @OnClick({R.id.next, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The save button is bound but does nothing here.
            case R.id.btn_save:

                break;
            case R.id.next:
                // strip the trailing "cm" unit
                String s = mHeightValue.getText().toString().trim();
                // Relies on the label format set by the ruler listener: "172cm" has length 5, and
                // substring(0, 3) gives "172".
                SpUtils.getInstance().putString("height",s.substring(0,s.length()-2));
                startActivity(NewWeightActivity.class,true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for back, which consumes it; every other key is reported as unhandled.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
