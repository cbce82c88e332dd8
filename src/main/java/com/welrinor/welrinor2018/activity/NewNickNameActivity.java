/*
 * First step of the profile setup flow, titled with "1/5". The user types a nickname, and a
 * TextWatcher copies each edit into mNickname. The next button validates that copy, saves it under
 * "nickname" in SpUtils and opens NewSexActivity. An empty name or one over 20 characters gets a
 * toast instead and leaves the user on this screen. getNickname hands the input field to whoever
 * holds the INewNickNameView. The back key is consumed, so it does not leave this step.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.NewNickNamePresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.EditTextUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.INewNickNameView;

public class NewNickNameActivity extends BaseActivity<INewNickNameView, NewNickNamePresenterImpl> implements INewNickNameView{

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.next)
    Button mNext;

    /**
     * Null until the first text change, then the field's full current text. The click handler
     * reads this copy rather than the EditText.
     */
    private String mNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_nick_name;
    }

    @Override
    protected NewNickNamePresenterImpl createPresenter() {
        return new NewNickNamePresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true,getWindow());
        initToolbar();
    }



    private void initToolbar(){

        setSupportActionBar(mToolBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        mToolBar.setNavigationIcon(null);
        // The title is the localized prompt followed by the step counter "1/5".
        mTvTitle.setText(MyApp.getContext().getString(R.string.please_fill_personal_data)+"1/5");
    }

    @Override
    protected void initListener() {
        MyEditTextChangeListener changeListener=new MyEditTextChangeListener();
        // The watcher is the only writer of mNickname; without it next would always see null and
        // report an empty name.
        mEtNickname.addTextChangedListener(changeListener);
        EditTextUtils.setEditTextInhibitInputSpace(mEtNickname);
    }

    @OnClick({R.id.btn_save, R.id.next})
    public void onViewClicked(View view) {
        // Only next is handled; a save click matches no case and does nothing.
        switch (view.getId()) {
            case R.id.next:
                // isEmpty covers both null (nothing typed yet) and "" (text typed, then cleared).
                if (TextUtils.isEmpty(mNickname)) {
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_your_nickname));
                } else if(mNickname.length()>20){
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.person_nickname_most));
                } else {
                    // Stored exactly as typed, with no trimming.
                    SpUtils.getInstance().putString("nickname", mNickname);
                    startActivity(NewSexActivity.class, true);
                }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public EditText getNickname() {
        return mEtNickname;
    }

    private class MyEditTextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the whole current text from the field on every change.
            mNickname = mEtNickname.getText().toString();
        }
    }
}
