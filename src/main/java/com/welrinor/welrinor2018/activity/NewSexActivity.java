/*
 * Second step of the profile setup flow. The female and male buttons record a choice in flag and
 * set both buttons' backgrounds: the tapped one gets its _rel drawable and the other its _nor
 * drawable. next turns flag into the localized man or woman string, stores it under "sex" in
 * SpUtils and opens NewBirthdayActivity. NewHeightActivity later reads that stored string to pick
 * its body image. With no choice made, next only shows a toast. The back key is consumed, so it
 * does not leave this step.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Context;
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
import com.welrinor.welrinor2018.presenter.impl.NewSexPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.INewSexView;

public class NewSexActivity extends BaseActivity<INewSexView, NewSexPresenterImpl> implements INewSexView {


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
    @BindView(R.id.next)
    Button mNext;

    // -1: nothing chosen, 0: female, 1: male
    private int flag = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sex;
    }

    @Override
    protected NewSexPresenterImpl createPresenter() {
        return new NewSexPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true, getWindow());
        initToolbar();
    }

    private void initToolbar() {

        setSupportActionBar(mToolBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        mToolBar.setNavigationIcon(null);
        // The title ends with the step counter "2/5".
        mTvTitle.setText("您的" + MyApp.getContext().getString(R.string.person_sex) + "2/5");
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.next, R.id.male, R.id.female, R.id.btn_save})
    public void onViewClicked(View view) {
        // The application context is used for the drawable and string lookups in every branch.
        Context context = MyApp.getContext();
        switch (view.getId()) {
            case R.id.btn_save:
                break;
            case R.id.female:
                // Both backgrounds are set on each tap, so switching from male to female also
                // resets the male button. Repeated taps on the same button leave the state
                // unchanged.
                mFemale.setBackground(context.getResources().getDrawable(R.drawable.data_female_rel));
                mMale.setBackground(context.getResources().getDrawable(R.drawable.data_male_nor));
                flag = 0;
                break;
            case R.id.male:
                mMale.setBackground(context.getResources().getDrawable(R.drawable.data_male_rel));
                mFemale.setBackground(context.getResources().getDrawable(R.drawable.data_female_nor));
                flag = 1;
                break;
            case R.id.next:
                // Tapping female and then male leaves flag at 1, so only the last choice is
                // stored.
                if (flag == 0) {
                    // The stored value is the localized text, not the flag number, so it depends
                    // on the current language resources.
                    SpUtils.getInstance().putString("sex", MyApp.getContext().getString(R.string.woman));
                    startActivity(NewBirthdayActivity.class, true);
                } else if (flag == 1) {
                    SpUtils.getInstance().putString("sex", MyApp.getContext().getString(R.string.man));
                    startActivity(NewBirthdayActivity.class, true);
                } else if (flag == -1) {
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_your_sex));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back only; every other key is reported as unhandled.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
