/*
 * Drives a login screen that signs in with an account number and password instead of an SMS code.
 * initData sets up the toolbar and attaches text watchers to both input fields, and these copy the
 * field contents into mLaiNumber and mLaiPsw after every edit. A click on the login button checks
 * those copies and hands them to the presenter. The presenter later calls loginSuccess with the
 * server's user record, which is then sent as a profile to ZhugeSDK under the user's id.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.UserInfo;
import com.welrinor.welrinor2018.model.bean.response.UserInfoBean;
import com.welrinor.welrinor2018.presenter.impl.LaiLoginPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.EditTextUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.ILaiLoginView;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class LaiLoginActivity extends BaseActivity<ILaiLoginView, LaiLoginPresenterImpl> implements ILaiLoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.laiai_num)
    EditText mLaiaiNum;
    @BindView(R.id.laiai_psw)
    EditText mLaiaiPsw;
    @BindView(R.id.login)
    Button mLogin;
    /**
     * Cached text of the number field, refreshed by MyEditTextChangeListener; it stays null until
     * the first edit in either field.
     */
    private String mLaiNumber;
    private String mLaiPsw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lai_login;
    }

    @Override
    protected LaiLoginPresenterImpl createPresenter() {
        return new LaiLoginPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(false, getWindow());
        initToolbar();
        mLaiaiNum.setInputType(InputType.TYPE_CLASS_PHONE);
        mLaiaiNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Each field gets its own watcher, but every watcher reads both fields, so an edit in
        // either one refreshes both cached strings.
        mLaiaiNum.addTextChangedListener(new MyEditTextChangeListener());
        EditTextUtils.setEditTextInhibitInputSpace(mLaiaiNum);
        mLaiaiPsw.addTextChangedListener(new MyEditTextChangeListener());
        EditTextUtils.setEditTextInhibitInputSpace(mLaiaiPsw);
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow and the hidden built-in title are
        // set only when an action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

        }
        // INVISIBLE rather than GONE, so the title view still takes up its space in the toolbar
        // layout.
        mTvTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in initToolbar; tapping it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loginSuccess(UserInfo userInfo) {
        UserInfoBean info = userInfo.getUserInfo();
        // Concatenation with an empty string turns the id into its text form, e.g. 1024 becomes
        // "1024".
        String userid = "" + info.getUserId();

        JSONObject personObject = new JSONObject();
        // If any put throws, the keys added before it stay in the object and identify still runs
        // with that partial profile.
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
        ZhugeSDK.getInstance().identify(getApplicationContext(), userid, personObject);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Login goes ahead only when isFastClick returns true; otherwise the click is
                // dropped with no message.
                if (ButtonClickUtils.isFastClick()) {
                    // TextUtils.isEmpty treats null as empty, so tapping login before typing
                    // anything shows the error toast instead of sending nulls.
                    if (TextUtils.isEmpty(mLaiNumber) || TextUtils.isEmpty(mLaiPsw)) {
                        ToastUtil.showToast(MyApp.getContext().getString(R.string.phone_et_error1));
                    } else {
                        mPresenter.loginToServer(mLaiNumber, mLaiPsw);
                    }
                }
                break;
            default:
                break;
        }
    }

    private class MyEditTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are re-read whichever one changed, so after any edit the cached pair
            // matches what is on screen.
            mLaiNumber = mLaiaiNum.getText().toString();
            mLaiPsw = mLaiaiPsw.getText().toString();
        }
    }
}
