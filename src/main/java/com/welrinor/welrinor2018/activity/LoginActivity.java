/*
 * First login screen: the user types a phone number, can pick a country code, and taps next to
 * have the presenter send an SMS code. The presenter reads the number and the code itself through
 * getPhoneNum and getCountryCode. The country picker is started for a result with request code 12,
 * and its answer rewrites the code label. onResume clears the typed number every time the screen
 * comes back after its first showing, while the chosen country code is kept.
 */
package com.welrinor.welrinor2018.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.listener.MyEditTextChangeListener;
import com.welrinor.welrinor2018.presenter.impl.LoginActivityPresenter;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.EditTextUtils;
import com.welrinor.welrinor2018.view.ILoginView;

public class LoginActivity extends BaseActivity<ILoginView, LoginActivityPresenter> implements ILoginView {

    @BindView(R.id.next)
    Button mNext;
    @BindView(R.id.other_login)
    ImageButton mOtherLogin;
    @BindView(R.id.btn_choose_country_code)
    Button mBtnChooseCountryCode;
    @BindView(R.id.clear_phone_num)
    ImageButton mClearPhoneNum;
    @BindView(R.id.tv_country_code)
    TextView mTvCountryCode;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    private String mPhoneNumber;
    /**
     * Dialing code without the plus sign; it is "86" until the picker returns another one.
     */
    private String mCountryNumber = "86";
    private Intent mIntent;
    private String mCountryName;
    /**
     * Set in initData, so the onResume that follows creation leaves the field alone and only later
     * resumes clear it.
     */
    private boolean isFirst;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginActivityPresenter createPresenter() {
        return new LoginActivityPresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        isFirst = true;
        mEtPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
        mEtPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showLoginView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, coming back from the country picker or from LaiLoginActivity arrives here
        // with isFirst false, so the number typed earlier is emptied.
        if (isFirst) {
            isFirst = false;
        } else {
            // A field holding only spaces counts as empty after trim and is left as it is.
            if (!TextUtils.isEmpty(mEtPhoneNumber.getText().toString().trim())) {
                mEtPhoneNumber.setText("");
            }
        }
    }

    @Override
    public EditText getPhoneNum() {
        return mEtPhoneNumber;
    }

    @Override
    public TextView getCountryCode() {
        return mTvCountryCode;
    }

    @Override
    protected void initListener() {
        MyEditTextChangeListener myEditTextChangeListener = new MyEditTextChangeListener(mEtPhoneNumber);
        mEtPhoneNumber.addTextChangedListener(myEditTextChangeListener);
        EditTextUtils.setEditTextInhibitInputSpace(mEtPhoneNumber);
        mPhoneNumber = myEditTextChangeListener.getInputString();
    }

    @OnClick({R.id.next, R.id.other_login, R.id.btn_choose_country_code, R.id.clear_phone_num, R.id.tv_country_code})
    public void onViewClicked(View view) {
        // A new Intent is built on every click but is used only by the two country-picker
        // branches.
        mIntent = new Intent();
        switch (view.getId()) {
            case R.id.tv_country_code:
                mIntent.setClass(this, CountryActivity.class);
                // Both country views start the picker with request code 12, the one code
                // onActivityResult handles.
                startActivityForResult(mIntent, 12);
                break;
            case R.id.btn_choose_country_code:
                mIntent.setClass(this, CountryActivity.class);
                startActivityForResult(mIntent, 12);
                break;
            case R.id.clear_phone_num:
                mEtPhoneNumber.setText("");
                break;
            case R.id.next:
                if (ButtonClickUtils.isFastClick()) {
                    // The presenter gathers the number and country code through getPhoneNum and
                    // getCountryCode, not from arguments.
                    mPresenter.sendSMSCode();
                }
                break;
            case R.id.other_login:
                if (ButtonClickUtils.isFastClick()) {
                    // The account-number login opens on top of this screen, and this one stays in
                    // the back stack.
                    startActivity(LaiLoginActivity.class, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 12 is handled here; every result still reaches super afterwards.
        switch (requestCode) {
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    mCountryName = bundle.getString("countryName");
                    mCountryNumber = bundle.getString("countryNumber");
                    // The label shows the code with a plus sign, e.g. a picker result of "44"
                    // shows "+44" while mCountryNumber keeps "44".
                    mTvCountryCode.setText("+" + mCountryNumber);
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen; every other key returns false without reaching super, so it is
        // reported as unhandled.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return false;
    }
}
