/*
 * Shows the user's health plans in a vertical list and lets the user open, delete or add a plan.
 * initData sets up the status bar, toolbar and RecyclerView, then asks the presenter for the plan
 * list. Each result replaces both mPlanList and the adapter's data. The list is requested again
 * after a delete succeeds, or when NewPlanActivity returns RESULT_OK. Taps and delete clicks index
 * mPlanList by the adapter position. Both the toolbar home button and the system back key record
 * an analytics event before closing.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.vondear.rxtools.view.dialog.RxDialogSureCancel;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.adapter.LoadMoreAdapter;
import com.welrinor.welrinor2018.adapter.MyHealthPlanListAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.UserHealthplanRowsBean;
import com.welrinor.welrinor2018.presenter.impl.MakePlanPresenterImpl;
import com.welrinor.welrinor2018.utils.CalendarReminderUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.utils.ZhuGeEventUtils;
import com.welrinor.welrinor2018.view.IMakePlanView;
import com.welrinor.welrinor2018.widget.RecyclerPlugin;

import java.util.ArrayList;
import java.util.List;

public class MakePlanActivity extends BaseActivity<IMakePlanView, MakePlanPresenterImpl>
        implements LoadMoreAdapter.OnLoadMoreListener, IMakePlanView, MyHealthPlanListAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.plan_num_tip)
    TextView mPlanNumTip;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_new_plan)
    ImageView mIvNewPlan;
    private RecyclerPlugin mPlugin;

    private MyHealthPlanListAdapter mAdapter;
    private static final int REQ_NEW_PLAN = 101;
    /**
     * Set in onClickDelete so that deleteSuccess can find the deleted plan's name for the calendar
     * cleanup.
     */
    private int mDeletePosition;// 删除的position
    private List<UserHealthplanRowsBean> mPlanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_plan;
    }

    @Override
    protected MakePlanPresenterImpl createPresenter() {
        return new MakePlanPresenterImpl(this);
    }

    @Override
    protected void initView() {
        mPlanList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(false, getWindow());
        initToolbar();
        initRecyclerview();
        mPresenter.getHealthPlanList();
    }

    @Override
    public void deleteSuccess() {
        ToastUtil.showToast(MyApp.getContext().getString(R.string.plan_delete));
        mPresenter.getHealthPlanList();
        // Removes the calendar reminder that carries the plan's name, found at the position stored
        // by onClickDelete.
        CalendarReminderUtils.deleteCalendarEvent(this, mPlanList.get(mDeletePosition).getPlanName());
    }

    @Override
    public void getHealthPlanListSuccess(List<UserHealthplanRowsBean> data) {
        // mPlanList is refilled with the same rows given to the adapter, so an adapter position
        // picks the matching plan here.
        mPlanList.clear();
        mPlanList.addAll(data);
        mAdapter.setData(data);
    }

    @Override
    public void deleteFailure(String message) {
        ToastUtil.showToast(message);
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // initListener calls setOnItemClickListener on mAdapter, which stays null until this line
        // runs.
        mAdapter = new MyHealthPlanListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is hidden because mTvTitle shows the title instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mTvTitle.setText(R.string.make_health_plan);
    }

    @Override
    protected void initListener() {
        mIvNewPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhuGeEventUtils.addEvent(MakePlanActivity.this, "定制计划-添加个人计划");
                Intent intent = new Intent(MakePlanActivity.this, NewPlanActivity.class);
                // REQ_NEW_PLAN lets onActivityResult recognise this return and reload the list.
                startActivityForResult(intent, REQ_NEW_PLAN);
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        UserHealthplanRowsBean healthPlanBean = mPlanList.get(position);
        Intent intent = new Intent(this, PersonalHealthyPlanDetailsActivity.class);
        intent.putExtra("healthPlanDetails", healthPlanBean);
        intent.putExtra("id", healthPlanBean.getId());
        startActivity(intent);
    }

    @Override
    public void onClickDelete(int position) {
        mDeletePosition = position;
        // The plan id goes to the dialog, and the position is kept for deleteSuccess.
        showDeleteTipDialog(mPlanList.get(position).getId());
    }

    private void showDeleteTipDialog(int planId) {
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(this);
        rxDialogSureCancel.setContentView(R.layout.dialog_make_plan_delete_plan_item);
        // A tap outside the dialog does not close it.
        rxDialogSureCancel.setCanceledOnTouchOutside(false);
        TextView tvCancel = rxDialogSureCancel.findViewById(R.id.tv_btn_cancel);
        TextView tvSure = rxDialogSureCancel.findViewById(R.id.tv_btn_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用计划删除接口
                mPresenter.deletePlan(planId);
                // The dialog closes as soon as the request is made; the outcome arrives later
                // through deleteSuccess or deleteFailure.
                rxDialogSureCancel.cancel();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ZhuGeEventUtils.addEvent(this, "定制计划-返回");
            finish();
            // Returning true marks the home click as handled, so the superclass does not process
            // it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        ZhuGeEventUtils.addEvent(this, "定制计划-返回");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for REQ_NEW_PLAN reloads the list; a cancelled screen leaves the
        // list as it is.
        if (resultCode == RESULT_OK && requestCode == REQ_NEW_PLAN) {// 添加新计划返回更新页面
            mPresenter.getHealthPlanList();
        }
    }

    //模拟加载数据
    List<String> mDatas = new ArrayList<>();
    /**
     * Counts calls to addData: the first call adds ten rows and every later call adds four.
     */
    int recylerTime = 0;

    // 模拟处理加载数据
    @Override
    public void onLoadMoreRequested() {
        // Acts only while the plugin has a footer; the simulated reply runs 3000 ms later on the
        // thread that created the Handler.
        if (mPlugin.getHasFooter()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //模拟加载数据，如果只剩下四个
                    int i = addData();
                    // Fewer than five rows is treated as the last page, so the load-more listener
                    // is detached and hasMoreData is set false. For example, the first reply
                    // returns 10 and keeps loading, while the second returns 4 and ends it.
                    if (i < 5) {
                        mAdapter.notifyDataSetChanged();
                        mPlugin.setNowRequest(false);
                        mPlugin.loadMoreAdapter.setOnLoadMoreListener(null);
                        mPlugin.setHasMoreData(false);
                    } else {
                        mAdapter.notifyDataSetChanged();
                        // More rows may follow, so only the in-progress flag is cleared.
                        mPlugin.setNowRequest(false);
                    }
                }
            }, 3000);
        }
    }

    //模拟添加数据
    int addData() {
        // Both branches overwrite result: recylerTime 1 gives 10, and 2 or more gives 4.
        int result = 10;
        recylerTime++;
        if (recylerTime < 2) {
            for (int i = 0; i < 10; i++)
                mDatas.add("Add-position:" + i);
            result = 10;
        } else {
            for (int i = 0; i < 4; i++)
                mDatas.add("Last-position:" + i);
            result = 4;
        }
        return result;
    }
}
