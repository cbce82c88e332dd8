/*
 * Runs the illness-finding screen. initData sets up the status bar and toolbar, asks the presenter
 * for the disease list and sets a smaller search hint. The list comes back through success() into
 * mData. The getters hand the list view, quick index bar, letter overlay, hint and search views to
 * the presenter, which drives them through IFindIllnessView. Tapping the search container opens
 * SearchAcupointActivity in disease mode with the current mData as an extra, and no result is
 * expected back.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.DiseaseBean;
import com.welrinor.welrinor2018.presenter.impl.FindIllnessPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.view.IFindIllnessView;
import com.welrinor.welrinor2018.widget.QuickIndexBar;

import java.io.Serializable;
import java.util.List;

public class FindIllnessActivity extends BaseActivity<IFindIllnessView, FindIllnessPresenterImpl> implements IFindIllnessView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_illness_search)
    EditText mEdSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.list_illness)
    ListView mListView;
    @BindView(R.id.rightBar)
    QuickIndexBar mQuickIndexBar;
    @BindView(R.id.tv_letter)
    TextView mTvLetter;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.rl_search_container)
    RelativeLayout mRlSearchContainer;
    /**
     * Null until success() runs. A container tap before then sends a null list extra.
     */
    private List<DiseaseBean> mData; // 病症集合

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // 状态栏
        ChangeStatusBarUtils.initSystemBar(false,getWindow());
        initToolbar();

        // Starts loading before the hint is styled; the result arrives later through success().
        mPresenter.getIllnessList();

        // 设置搜索框提示语字号
        SpannableString ss = new SpannableString(MyApp.getContext().getString(R.string.hint_find_illness));
        // Here 14 is in dp because of the true flag, matching the hint size on the acupoint
        // screen.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        ss.setSpan(ass,0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEdSearch.setHint(new SpannedString(ss));
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mTvTitle.setText(R.string.find_illness);
    }

    @Override
    protected void initListener() {
        // 进入搜索页面
        mRlSearchContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(FindIllnessActivity.this, SearchAcupointActivity.class);
                // The cast compiles for any List but throws ClassCastException on click if the
                // presenter's list class is not Serializable. A null mData casts without error.
                intent.putExtra("diseaseList", (Serializable)mData);
                // The "disease" flag switches SearchAcupointActivity to disease search.
                intent.putExtra("flag", "disease");//判断是穴位搜索,还是病症搜索
                // Uses startActivity rather than startActivityForResult, so nothing returns to
                // this screen.
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_illness;
    }

    @Override
    protected FindIllnessPresenterImpl createPresenter() {
        return new FindIllnessPresenterImpl(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolbar closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This and the getters below let the presenter reach the views without holding the activity's
     * fields.
     */
    @Override
    public TextView getTvLetter() {
        return mTvLetter;
    }

    @Override
    public TextView getTvHint() {
        return mTvHint;
    }

    @Override
    public TextView getTvRightSearch() {
        return mTvSearch;
    }

    @Override
    public ListView getListview() {
        return mListView;
    }

    @Override
    public QuickIndexBar getQuickIndexBar() {
        return mQuickIndexBar;
    }

    @Override
    public EditText getEditText() {
        return mEdSearch;
    }

    @Override
    public void success(List<DiseaseBean> data) {
       // Stores the presenter's list reference as is, so the next container tap passes this list.
       mData = data;

    }
}
