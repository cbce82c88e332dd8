/*
 * Edits the user's nickname and sends it through the presenter. initData puts the stored nickname
 * into the text field. initListener attaches a watcher that copies the field's text into mNickname
 * after each edit, and the save button checks that copy before calling editUserNickName. A name is
 * sent only when it is non-empty, differs from the stored one and has at most 20 characters;
 * otherwise a toast explains why. The Up arrow in the toolbar closes the screen.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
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
import com.welrinor.welrinor2018.presenter.impl.ModifyNickNamePresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.EditTextUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IModifyNickNameView;

public class ModifyNickNameActivity extends BaseActivity<IModifyNickNameView, ModifyNickNamePresenterImpl> implements IModifyNickNameView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    /**
     * Latest text of the nickname field, written only by the watcher; null until the watcher first
     * fires.
     */
    private String mNickname;
    /**
     * Nickname stored in SpUtils when the screen opened, or "" if none; a save with the same text
     * is refused.
     */
    private String mName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected ModifyNickNamePresenterImpl createPresenter() {
        return new ModifyNickNamePresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true, getWindow());
        //初始化toolbar
        initToolbar();
        mName = SpUtils.getInstance().getString("nickname", "");
        // The watcher that sets mNickname is added in initListener, so this text reaches mNickname
        // only if the watcher is already attached.
        mEtNickname.setText(mName);
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        //用代码的方式隐藏title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mTvTitle.setText(R.string.person_modify_nickname);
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
        MyEditTextChangeListener myEditTextChangeListener = new MyEditTextChangeListener();
        mEtNickname.addTextChangedListener(myEditTextChangeListener);

        //设置输入的时候不准有空格
        EditTextUtils.setEditTextInhibitInputSpace(mEtNickname);
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        if (!ButtonClickUtils.isFastClick()) return;
        // Leaving the field untouched, clearing it, or typing back the stored name all end here
        // with the same toast.
        if (TextUtils.isEmpty(mNickname) || mNickname.equals(mName)) {
            ToastUtil.showToast(MyApp.getContext().getString(R.string.person_modify_nickname_tip));
            return;
        }
        // Length counts UTF-16 chars: a 20-character name passes, and 21 is refused.
        if (mNickname.length() > 20) {
            //昵称太长
            ToastUtil.showToast(MyApp.getContext().getString(R.string.person_nickname_most));
            return;
        }
        mPresenter.editUserNickName(mNickname);

    }

    private class MyEditTextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every change once the watcher is attached, including programmatic
            // setText, so from then on mNickname mirrors the field.
            mNickname = mEtNickname.getText().toString();
        }
    }
}
