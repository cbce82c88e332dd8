/*
 * Lets the user pick a new sex and sends it for saving. initData reads the stored value under key
 * "sex" and marks the matching button as selected. A tap on a sex button moves the selection and
 * records the choice. Save passes that choice to the presenter's editUserSex only when a choice
 * exists and it differs from the stored value. Every click first goes through one fast-click
 * check.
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
import com.welrinor.welrinor2018.presenter.impl.ModifysexPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IModifysexView;

public class ModifysexActivity extends BaseActivity<IModifysexView,ModifysexPresenterImpl> implements IModifysexView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.female)
    ImageButton mFemale;
    @BindView(R.id.male)
    ImageButton mMale;
    /**
     * Stored sex, read once in initData and compared by string equality with the man and woman
     * resources, so a value matching neither leaves both buttons unselected.
     */
    private String mSex;
    /**
     * Empty until a sex is tapped, so saving with no tap gives the tip.
     */
    private String modifySex;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modifysex;
    }

    @Override
    protected ModifysexPresenterImpl createPresenter() {
        return new ModifysexPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true, getWindow());
        initToolbar();
        mSex = SpUtils.getInstance().getString("sex","");
         // The two checks are independent, and an empty stored value (the default) matches
         // neither.
         if (mSex.equals(getString(R.string.man))){
             mFemale.setSelected(false);
             mMale.setSelected(true);
         }
        if (mSex.equals(getString(R.string.woman))){
            mFemale.setSelected(true);
            mMale.setSelected(false);
        }

    }
    private void initToolbar() {
        // The toolbar has to be installed as the action bar before getSupportActionBar can return
        // it and before the home arrow can be shown.
        setSupportActionBar(mToolBar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // 给左上角图标的左边加上一个返回的图标
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false); //去掉标题文字
        }
       mTvTitle.setText(R.string.person_modify_sex);
       // The save button is made visible here, and its clicks are handled in onViewClicked.
       mBtnSave.setVisibility(View.VISIBLE);
       mBtnSave.setText(R.string.save);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow enabled in initToolbar, and it closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_save, R.id.female, R.id.male})
    public void onViewClicked(View view) {
        // The whole switch runs only when isFastClick returns true; otherwise the tap is dropped
        // with no tip and no selection change.
        if (ButtonClickUtils.isFastClick()) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Example: the stored sex is the man string and the user taps male and then save,
                // so modifySex equals mSex and the tip shows with no request; if the user taps
                // female instead, the woman string is sent.
                if (TextUtils.isEmpty(modifySex)||modifySex.equals(mSex)){
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.person_modify_sex_tip));
                    return;
                }
                    mPresenter.editUserSex(modifySex);
                break;
            case R.id.female:
                    // Both buttons' selected flags are set together so that exactly one of them
                    // shows as selected.
                    mFemale.setSelected(true);
                    mMale.setSelected(false);
                    // modifySex takes the same resource string that initData compares mSex
                    // against, which is what lets the equality test in the save case detect an
                    // unchanged choice.
                    modifySex=MyApp.getContext().getString(R.string.woman);
                break;
            case R.id.male:
                mFemale.setSelected(false);
                mMale.setSelected(true);
                modifySex=MyApp.getContext().getString(R.string.man);
                break;
        }
        }
    }
}
