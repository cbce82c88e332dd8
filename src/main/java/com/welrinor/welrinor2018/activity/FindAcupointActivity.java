/*
 * Runs the acupoint-finding screen. initData sets up the status bar and toolbar, shrinks the
 * search hint, asks the presenter to load acupoints and gives the two RecyclerViews their layouts:
 * a vertical list on the left and a two-column grid on the right. The presenter reaches those
 * lists through getLeftRecyclerView and getRightRecyclerView. Tapping the search container opens
 * SearchAcupointActivity for a result, and a returned image URL is kept in mUrl. The dialog that
 * shows it opens later, in onResumeFragments, driven by the mShowDialog flag.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.FindAcupointPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.view.IFindAcupointView;
import com.welrinor.welrinor2018.widget.MyDialogFragment;

public class FindAcupointActivity extends BaseActivity<IFindAcupointView, FindAcupointPresenterImpl>
        implements IFindAcupointView {
    private static final String TAG = FindAcupointActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.search_bar)
    EditText mSearchBar;
    @BindView(R.id.left_recyclerView)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.right_recyclerView)
    RecyclerView mRightRecyclerView;
    @BindView(R.id.rl_search_container)
    RelativeLayout mRlSearchContainer;
    /**
     * Written only by a successful request-22 result in onActivityResult, and read by
     * onResumeFragments when it builds the dialog.
     */
    private String mUrl; // 搜索结果返回的图片URL
    private String mSearchContent;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_show_search)
    TextView mTvShowSearch;
    /**
     * True from a successful search result until the next onResumeFragments, which clears it, so
     * each result opens the dialog once.
     */
    private boolean mShowDialog = false;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // 状态栏
        ChangeStatusBarUtils.initSystemBar(false,getWindow());
        // Sets up the toolbar before the hint and the lists, so the up arrow and title are in
        // place when the screen first draws.
        initToolbar();

        // 设置搜索框提示语字号
        SpannableString ss = new SpannableString(MyApp.getContext().getString(R.string.hint_find_acupoint));
        // The true flag makes 14 a dp size. The hint is then drawn at 14dp whatever text size the
        // EditText itself uses.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
        // The span covers the whole hint, from 0 to length. EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading to text inserted at either edge.
        ss.setSpan(ass,0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSearchBar.setHint(new SpannedString(ss));

        mPresenter.getAccupoint();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Tells the RecyclerView that adapter changes never change its own size, so it can skip
        // re-measuring the parent on updates.
        mLeftRecyclerView.setHasFixedSize(true);
        mLeftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Gives the right-hand list two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApp.getContext(), 2);
        mRightRecyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null, so it is checked before use.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Hides the default title so that only mTvTitle shows the screen name.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mTvTitle.setText(R.string.choose_acupoint);
    }

    @Override
    protected void initListener() {
        // 设置搜索框监听,监听输入框的内容变化
        mSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads from mSearchBar rather than s; both hold the same text here.
                // mSearchContent is overwritten on every keystroke with the full current content.
                mSearchContent = mSearchBar.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_acupoint;
    }

    @Override
    protected FindAcupointPresenterImpl createPresenter() {
        return new FindAcupointPresenterImpl(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in initToolbar. Finishing returns to the
        // previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The presenter fills these two lists through IFindAcupointView.
     */
    @Override
    public RecyclerView getLeftRecyclerView() {
        return mLeftRecyclerView;
    }

    @Override
    public RecyclerView getRightRecyclerView() {
        return mRightRecyclerView;
    }

    @OnClick({R.id.tv_search, R.id.rl_search_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
            case R.id.rl_search_container:
                Intent intent = new Intent();
                intent.setClass(this,SearchAcupointActivity.class);
                // The "flag" extra tells SearchAcupointActivity to run an acupoint search rather
                // than a disease search.
                intent.putExtra("flag","acupoint");//判断是穴位搜索,还是病症搜索
                // Request code 22 is matched again in onActivityResult.
                startActivityForResult(intent,22);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 22:
                // A cancelled or failed search leaves mUrl and mShowDialog unchanged, so no dialog
                // appears.
                if (resultCode == RESULT_OK) {
                    mUrl = data.getStringExtra("img_url");
                    Log.e(TAG, "url ===== " + mUrl);

                    // The dialog is only flagged here. Showing it waits until the fragments are
                    // resumed, since committing a fragment transaction earlier can raise a
                    // state-loss exception.
                    mShowDialog = true;
                }
                break;
            default:
                break;
        }
        // Calling super lets the framework forward results to any fragments that started their own
        // requests.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mShowDialog) {
            // Cleared before showing, so a later resume without a new result does not reopen the
            // same dialog.
            mShowDialog = false;
            MyDialogFragment myDialogFragment = MyDialogFragment.newInstance(mUrl);
            // An empty tag is passed, so the dialog cannot be looked up again by tag.
            myDialogFragment.show(getSupportFragmentManager(), "");
        }
    }
}
