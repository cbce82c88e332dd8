/*
 * Screen where the user types the login verification code sent to the stored phone number. Timing,
 * resending, login and exit are handed to VerifyLoginActivityPresenterImpl. On setup it shows the
 * saved country code and formatted number and asks the presenter to start its countdown. The
 * countdown text, the send-again button and the code input are exposed through getters so the
 * presenter can update them. The entered code is captured when the input reports completion and
 * passed to the presenter on login, and a successful login reports the user's profile attributes
 * to the analytics SDK.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.UserInfo;
import com.welrinor.welrinor2018.model.bean.response.UserInfoBean;
import com.welrinor.welrinor2018.presenter.impl.VerifyLoginActivityPresenterImpl;
import com.welrinor.welrinor2018.utils.FormatUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IVertifyLoginView;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 校验登录页
 */

public class VerifyLoginActivity extends BaseActivity<IVertifyLoginView, VerifyLoginActivityPresenterImpl> implements IVertifyLoginView {

    @BindView(R.id.phone_number)
    TextView mPhoneNumber;
    @BindView(R.id.countdown)
    TextView mCountdown;
    @BindView(R.id.login)
    Button mLogin;
    @BindView(R.id.user_agree)
    Button mUserAgree;
    @BindView(R.id.send_again)
    Button mSendAgain;
    @BindView(R.id.verificationCodeInput)
    VerificationCodeInput mVerificationCodeInput;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    private String mUser_phone_num;
    private String mInputCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_login;
    }

    @Override
    protected VerifyLoginActivityPresenterImpl createPresenter() {
        return new VerifyLoginActivityPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initToolbar();
        // Both values are read back from preferences saved earlier; the label joins the country
        // code, one space and the number as reformatted by FormatUtils.
        String phoneNum = SpUtils.getInstance().getString("user_phone_num", "");
        String countryCode = SpUtils.getInstance().getString("user_country_code", "");
        String num = FormatUtils.formatPhoneNumber(phoneNum);
        mPhoneNumber.setText(countryCode + " " + num);
        //开启计时
        mPresenter.startTimeCount();
    }



    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow and title settings are applied
        // only when an action bar exists.
        if (null != actionBar) {
            //可以回退
            actionBar.setDisplayHomeAsUpEnabled(true);
            //不显示系统标题栏
            actionBar.setDisplayShowTitleEnabled(false);
        }
        //不显示自己写的标题
        mTvTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandled = false;
        // The toolbar's back arrow arrives as android.R.id.home; it is sent to the presenter's
        // exit and reported as consumed, while any other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            mPresenter.exit();
            isHandled = true;
        } else {
            isHandled = super.onOptionsItemSelected(item);

        }
        return isHandled;
    }

    @Override
    protected void initListener() {
        mVerificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // The code is stored trimmed; until the input reports completion mInputCode stays
                // null, so a login tap before then passes null to the presenter.
                mInputCode = content.trim();
            }
        });
    }

    @OnClick({R.id.user_agree, R.id.login, R.id.send_again})
    public void onViewClicked(View view) {
        // The three ids in the annotation all arrive here, so a new clickable view needs both an
        // annotation entry and a case.
        switch (view.getId()) {
            case R.id.user_agree:
                startNextActivity(UserAgreementActivity.class, false);
                break;
            case R.id.login:
                mPresenter.loginToServer(mInputCode);
                break;
            case R.id.send_again:
                //点击后重新可以输入
                mVerificationCodeInput.setEnabled(true);
                mPresenter.sendCodeAgain();
                break;
        }
    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showLoginView() {
        ToastUtil.showToast("登陆成功");
    }

    @Override
    public VerificationCodeInput getVerifyCode() {
        return mVerificationCodeInput;
    }

    @Override
    public TextView getCountdown() {
        return mCountdown;
    }

    @Override
    public Button getSendAgainBtn() {
        return mSendAgain;
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
        UserInfoBean info = userInfo.getUserInfo();

        // Concatenating with an empty string turns the numeric user id into text, so an id of 42
        // becomes "42", which is the form the identify call takes.
        String userid = "" + info.getUserId();
        JSONObject personObject = new JSONObject();

        // If any put throws, the exception is only printed, and the attributes added before it are
        // still sent below; the last attribute is always the constant 90, whatever the user.
        try {
            personObject.put("nickName", info.getNickName());
            personObject.put("mobile", info.getMobile());
            personObject.put("laiaiNumber", info.getLaiaiNumber());
            personObject.put("sex", info.getSex());
            personObject.put("userHeight", info.getUserHeight());
            personObject.put("userWeight", info.getUserWeight());
            personObject.put("等级", 90);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //上报用户属性
        ZhugeSDK.getInstance().identify(getApplicationContext(), userid, personObject);
    }
}
