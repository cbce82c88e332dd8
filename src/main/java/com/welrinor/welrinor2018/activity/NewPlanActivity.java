/*
 * Screen for creating a health plan. The user enters name, user, target, amount and remark, picks
 * the period dates and reminder times in two bottom pickers, toggles week days, and may attach a
 * picture. Picked dates are checked by isDateAllowed and kept both as label text and as Date
 * values, and a week day toggles only when that weekday falls inside the period. On submit,
 * processEmptyOperate validates the inputs and builds a GenerateNewPlanBean, which the presenter
 * saves together with any image URL that arrived through success. When saveNewPlanSuccess is
 * called, a calendar event is added for each period day whose weekday is selected, and the
 * activity finishes with RESULT_OK.
 */
package com.welrinor.welrinor2018.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.adapter.MyNewHealthPlanAcupointRvAdapter;
import com.welrinor.welrinor2018.adapter.MyNewHealthPlanBodyRvAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.GenerateNewPlanBean;
import com.welrinor.welrinor2018.presenter.impl.NewPlanPresenterImpl;
import com.welrinor.welrinor2018.utils.BitmapUtils;
import com.welrinor.welrinor2018.utils.CalendarReminderUtils;
import com.welrinor.welrinor2018.utils.CalendarUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.PhotoUtil;
import com.welrinor.welrinor2018.utils.StringHelper;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.INewPlanView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewPlanActivity extends BaseActivity<INewPlanView, NewPlanPresenterImpl> implements INewPlanView, View.OnClickListener {

    public static final String TAG = NewPlanActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.et_plan_target)
    EditText mEtTarget;
    @BindView(R.id.et_plan_remark)
    EditText mEtRemark;
    @BindView(R.id.et_plan_user)
    EditText mEtPlanUser;
    @BindView(R.id.tv_plan_start_time)
    TextView mTvPlanPeriodStartDate;
    @BindView(R.id.rl_make_plan_period_start_date_container)
    RelativeLayout mRlPlanStartTimeContainer;
    @BindView(R.id.rl_make_plan_period_end_date_container)
    RelativeLayout mRlPlanEndTimeContainer;
    @BindView(R.id.tv_plan_end_time)
    TextView mTvPlanPeriodEndDate;
    @BindView(R.id.et_plan_name)
    EditText mEtPlanName;
    @BindView(R.id.et_plan_level)
    EditText mEtPlanLevel;
    @BindView(R.id.iv_add_image)
    ImageView mBtnAddImage;
    @BindView(R.id.btn_make_new_plan)
    Button mBtnMakeNewPlan;
    @BindView(R.id.body_recyclerView)
    RecyclerView mBodyRecyclerView;
    @BindView(R.id.to_left_more)
    ImageView mToLeftMore;
    @BindView(R.id.acupoint_recyclerView)
    RecyclerView mAcupointRecyclerView;
    @BindView(R.id.to_right_more)
    ImageView mToRightMore;
    @BindView(R.id.ll_add_acupoint_container)
    LinearLayout mLlAddAcupointContainer;
    @BindView(R.id.tv_remark_number)
    TextView mTvRemarkNumber;
    @BindView(R.id.tv_target_number)
    TextView mTvTargetNumber;
    @BindView(R.id.rl_plan_remind_start_time_container)
    RelativeLayout mRlPlanRemindStartTimeContainer;
    @BindView(R.id.rl_plan_remind_end_time_container)
    RelativeLayout mRlPlanRemindEndTimeContainer;
    @BindView(R.id.tv_plan_remind_start_time)
    TextView mTvPlanRemindStartTime;
    @BindView(R.id.tv_plan_remind_end_time)
    TextView mTvPlanRemindEndTime;
    @BindView(R.id.tv_btn_monday)
    TextView mTvBtnMonday;
    @BindView(R.id.tv_btn_tuesday)
    TextView mTvBtnTuesday;
    @BindView(R.id.tv_btn_wednesday)
    TextView mTvBtnWednesday;
    @BindView(R.id.tv_btn_thursday)
    TextView mTvBtnThursday;
    @BindView(R.id.tv_btn_friday)
    TextView mTvBtnFriday;
    @BindView(R.id.tv_btn_saturday)
    TextView mTvBtnSaturday;
    @BindView(R.id.tv_btn_sunday)
    TextView mTvBtnSunday;
    @BindView(R.id.ll_plan_week_day_container)
    LinearLayout mLlPlanWeekDayContainer;
    @BindView(R.id.add_select_img)
    ImageView mAddSelectImg;
    /**
     * One date picker serves both period labels; the view passed to show decides which label its
     * result fills.
     */
    private TimePickerView mPeriodTimePickerView;

    /**
     * Created in initRecycler but not set on the lists there; the presenter reaches them through
     * getBodyRvAdapter and getAcupointRvAdapter.
     */
    private MyNewHealthPlanBodyRvAdapter mMyBodyRvAdapter;
    private MyNewHealthPlanAcupointRvAdapter mMyAcupointRvAdapter;
    /**
     * These are copied from the inputs by processEmptyOperate on each submit; mRemindStartTime
     * keeps the label's HH:mm form, and saveNewPlanSuccess reuses it.
     */
    private String mTarget;
    private String mRemindStartTime;
    private String mRemindEndTime;
    private String mPlanName;
    private String mPeriodStartDate;
    private String mPeriodEndDate;
    private String mUser;
    private String mAmountUsed;
    /**
     * Set by success after the presenter uploads the picked image; while it is empty, the plan is
     * sent without a picture.
     */
    private String mImgUrl;
    /**
     * Set only when the period picker accepts a date, and refreshed from the labels by
     * getCorrectWeekDay; while either one is empty, week day buttons and reminder times are
     * refused.
     */
    private String mStartDateStr;
    private String mEndDateStr;
    private TimePickerView mRemindTimePickerView;
    /**
     * The raw picker Dates behind the period labels; getDateList expands them into the days of the
     * period.
     */
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Built by processEmptyOperate and read again by saveNewPlanSuccess, so a save success has to
     * follow a successful submit.
     */
    private GenerateNewPlanBean mNewPlanBean;
    private Date mRemindTimeDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_plan;
    }

    @Override
    protected NewPlanPresenterImpl createPresenter() {
        return new NewPlanPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(false, getWindow());

        // Both counters start at zero characters; MyTextWatcher updates them as the user types.
        String markStr = StringHelper.ls(R.string.make_plan_remark_number_size, 0);
        String targetStr = StringHelper.ls(R.string.make_plan_target_number_size, 0);
        mTvRemarkNumber.setText(markStr);
        mTvTargetNumber.setText(targetStr);

        // These are hints only: the label text stays empty, so checks that read it still see no
        // date until one is picked.
        mTvPlanPeriodStartDate.setHint(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        mTvPlanPeriodEndDate.setHint(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

        initToolbar();

        // Both pickers must exist before any click reaches onViewClicked, which calls show on
        // them.
        initPeriodTimePicker();
        initRemindTimePicker();

        mPresenter.getAccupointList();
        initRecycler();
    }

    /**
     * Builds the reminder time picker with only hour and minute wheels. On confirm, any time is
     * refused until both period dates are set. A start time on a one-day period that is today must
     * not be earlier than now, and an end time must not be earlier than the start label. Each
     * refused pick shows a toast and leaves its label unchanged.
     */
    private void initRemindTimePicker() {
        //时间选择器
        mRemindTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mRemindTimeDate = date;
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String timeStr = sdf.format(date);
                if (TextUtils.isEmpty(mStartDateStr) || TextUtils.isEmpty(mEndDateStr)) {
                    ToastUtil.showToast("请先选择起始和结束日期！");
                } else {
                    // v is the container given to show in onViewClicked, so its id tells which
                    // label to fill.
                    if (v.getId() == R.id.rl_plan_remind_start_time_container) {
                        //如果选择的是同一天，且就是今天
                        int differentDays = CalendarUtils.differentDays(mStartDateStr, mEndDateStr);
                        // A differentDays value of 0 means start and end are the same day; the
                        // time is bounded by the clock only when that day is today.
                        if (differentDays == 0 && mStartDateStr.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                            //限定选择的时间不能早于当前时间
                            SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                            String currentTime = sdfTime.format(new Date());
                            String[] currentArr = currentTime.split(":");
                            int currentHour = Integer.valueOf(currentArr[0]).intValue();
                            int currentMinute = Integer.valueOf(currentArr[1]).intValue();
                            String[] timeArr = timeStr.split(":");
                            int timeHour = Integer.valueOf(timeArr[0]).intValue();
                            int timeMinute = Integer.valueOf(timeArr[1]).intValue();
                            // The hour is compared first, then the minute. With the clock at
                            // 14:20, a pick of 14:15 is refused and 14:20 passes, since equal
                            // minutes are allowed.
                            if (timeHour < currentHour) {
                                ToastUtil.showToast("请选择正确的起始时间！");
                                return;
                            } else {
                                if (currentHour == timeHour) {
                                    if (timeMinute < currentMinute) {
                                        ToastUtil.showToast("请选择正确的起始时间！");
                                        return;
                                    }
                                }
                            }
                        }
                        mTvPlanRemindStartTime.setText(timeStr);
                    } else if (v.getId() == R.id.rl_plan_remind_end_time_container) {
                        // The end is compared with the start label's text, which the branch above
                        // only ever sets in HH:mm form.
                        String startTime = mTvPlanRemindStartTime.getText().toString().trim();
                        if (TextUtils.isEmpty(startTime)) {
                            ToastUtil.showToast("请先设置起始时间！");
                            return;
                        } else {
                            String[] startArr = startTime.split(":");
                            int startHour = Integer.valueOf(startArr[0]).intValue();
                            int startMinute = Integer.valueOf(startArr[1]).intValue();
                            String[] endArr = timeStr.split(":");
                            int endHour = Integer.valueOf(endArr[0]).intValue();
                            int endMinute = Integer.valueOf(endArr[1]).intValue();
                            // Equal times pass: with a start of 09:30, an end of 09:30 is accepted
                            // and 09:29 is refused.
                            if (endHour < startHour) {
                                ToastUtil.showToast("请选择正确的结束时间！");
                                return;
                            } else {
                                if (endHour == startHour) {
                                    if (endMinute < startMinute) {
                                        ToastUtil.showToast("请选择正确的结束时间！");
                                        return;
                                    }
                                }
                            }
                        }
                        mTvPlanRemindEndTime.setText(timeStr);
                    }
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setTitleText(MyApp.getContext().getString(R.string.person_time))//标题文字
                .setSubmitText(MyApp.getContext().getString(R.string.person_date_finish))//确定按钮文字
                .setCancelColor(MyApp.getContext().getResources().getColor(R.color.color_menu))//取消按钮文字颜色
                .setSubmitColor(MyApp.getContext().getResources().getColor(R.color.color_menu))//确定按钮文字颜色
                .setType(new boolean[]{false, false, false, true, true, false})
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Moves the dialog to the bottom of the screen. This is done once here, so it applies to
        // every later show.
        showSelectDateTime(mRemindTimePickerView);
    }


    /**
     * Builds the period date picker with year, month and day wheels, opening on today. Each
     * confirmed date goes through isDateAllowed. Only an allowed date is stored as a Date, shown
     * in its label and copied into mStartDateStr or mEndDateStr.
     */
    private void initPeriodTimePicker() {
        //时间选择器
        mPeriodTimePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = sdf.format(date);

                if (v.getId() == R.id.rl_make_plan_period_start_date_container) {
                    // The raw Date is stored only when the check below accepts it, so getDateList
                    // uses the date shown.
                    boolean allowed = isDateAllowed(sdf, dateStr, true);
                    if (allowed) {
                        mStartDate = date;
                        mTvPlanPeriodStartDate.setText(dateStr);
                        // The string copy is read back from the label, so it matches what is
                        // shown.
                        mStartDateStr = mTvPlanPeriodStartDate.getText().toString().trim();
                    }

                } else if (v.getId() == R.id.rl_make_plan_period_end_date_container) {
                    boolean allowed = isDateAllowed(sdf, dateStr, false);
                    if (allowed) {
                        mEndDate = date;
                        mTvPlanPeriodEndDate.setText(dateStr);
                        mEndDateStr = mTvPlanPeriodEndDate.getText().toString().trim();
                    }
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setTitleText(MyApp.getContext().getString(R.string.person_date))//标题文字
                .setSubmitText(MyApp.getContext().getString(R.string.person_date_finish))//确定按钮文字
                .setCancelColor(MyApp.getContext().getResources().getColor(R.color.color_menu))//取消按钮文字颜色
                .setSubmitColor(MyApp.getContext().getResources().getColor(R.color.color_menu))//确定按钮文字颜色
                .setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .build();
        showSelectDateTime(mPeriodTimePickerView);
    }

    /**
     * Returns true when dateStr may be used. Dates in an earlier year, or earlier in the current
     * year than today, are refused. An end date is refused when no start date is shown yet, or
     * when it falls before the start. Each refusal shows its own toast.
     */
    private boolean isDateAllowed(SimpleDateFormat sdf, String dateStr, boolean isStartDate) {
        // Both strings come from the same "yyyy-MM-dd" sdf, so splitting on "-" gives year, month
        // and day in that order.
        String[] dateArr = dateStr.split("-");
        //获取当前时间
        String currentDateStr = sdf.format(new Date());
        String[] currentArr = currentDateStr.split("-");
        int dateYear = Integer.valueOf(dateArr[0]).intValue();
        int dateMonth = Integer.valueOf(dateArr[1]).intValue();
        int dateDay = Integer.valueOf(dateArr[2]).intValue();
        int currentYear = Integer.valueOf(currentArr[0]).intValue();
        int currentMonth = Integer.valueOf(currentArr[1]).intValue();
        int currentDay = Integer.valueOf(currentArr[2]).intValue();

        // Any later year passes the month and day rules below, which run only when the year equals
        // the current year.
        if (dateYear < currentYear) {
            ToastUtil.showToast("请选择正确的日期！");
            return false;
        }
        String startDate = mTvPlanPeriodStartDate.getText().toString().trim();
        // The start date label is empty until a start has been chosen. An end date is refused in
        // that case, so the start date below is only compared for end dates.
        if (TextUtils.isEmpty(startDate) && !isStartDate) {
            ToastUtil.showToast("请先选择起始日期！");
            return false;
        }

        //年相等
        if (dateYear == currentYear) {
            //月小于当前月
            if (dateMonth < currentMonth) {
                ToastUtil.showToast("请选择正确的日期！");
                return false;
            }
            //月相等的时候
            if (dateMonth == currentMonth) {
                if (dateDay < currentDay) {
                    ToastUtil.showToast("请选择正确的日期！");
                    return false;
                }
            }
        }
        // Any end date before the start is refused, whatever its year and month; "yyyy-MM-dd"
        // texts sort as their dates do.
        if (!isStartDate && dateStr.compareTo(startDate) < 0) {
            ToastUtil.showToast("结束日期不能小于起始日期！");
            return false;
        }
        return true;
    }

    /**
     * Stretches the picker's content to full width at the bottom of its dialog, then sets a slide
     * animation and bottom gravity on the dialog window. Nothing changes when the picker has no
     * dialog or no window.
     */
    private void showSelectDateTime(TimePickerView timePickerView) {
        //设置全局时间选择器的布局位置
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Both lists scroll sideways, the body list in a grid of 2 rows and the acupoint list in a
     * grid of 3 rows.
     */
    private void initRecycler() {
        //身体穴位
        GridLayoutManager bodyLayoutManager = new GridLayoutManager(MyApp.getContext(), 2);
        bodyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBodyRecyclerView.setLayoutManager(bodyLayoutManager);
        mMyBodyRvAdapter = new MyNewHealthPlanBodyRvAdapter(this);

        //穴位
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApp.getContext(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAcupointRecyclerView.setLayoutManager(gridLayoutManager);
        mMyAcupointRvAdapter = new MyNewHealthPlanAcupointRvAdapter(this);
    }


    /**
     * The built-in title is hidden and the text goes into mTvTitle; the up arrow it enables is
     * handled in onOptionsItemSelected.
     */
    private void initToolbar() {
        //设置toolbar
        setSupportActionBar(mToolBar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //添加默认的返回图标
            actionBar.setDisplayHomeAsUpEnabled(true);
            //不显示默认标题
            actionBar.setDisplayShowTitleEnabled(false);
        }
        //设置标题
        mTvTitle.setText(R.string.make_health_plan);

    }

    /**
     * Week day buttons use this activity's onClick, while the other clickable views reach
     * onViewClicked through the view binder. Both watchers share one class and are told apart by
     * the field id passed in.
     */
    @Override
    protected void initListener() {
        mEtTarget.addTextChangedListener(new MyTextWatcher(R.id.et_plan_target));
        mEtRemark.addTextChangedListener(new MyTextWatcher(R.id.et_plan_remark));
        mTvBtnMonday.setOnClickListener(this);
        mTvBtnTuesday.setOnClickListener(this);
        mTvBtnWednesday.setOnClickListener(this);
        mTvBtnThursday.setOnClickListener(this);
        mTvBtnFriday.setOnClickListener(this);
        mTvBtnSaturday.setOnClickListener(this);
        mTvBtnSunday.setOnClickListener(this);
    }

    /**
     * The up arrow hides the soft keyboard and finishes without calling setResult, unlike a
     * successful save.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //当点击home的时候，关闭当前的activity
        if (item.getItemId() == android.R.id.home) {
            hideInputSoftware(mToolBar);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each picker is shown with the container that was tapped, so the picker's callback gets that
     * container back as v and knows which label to fill.
     */
    @OnClick({R.id.iv_add_image, R.id.to_left_more, R.id.to_right_more,
            R.id.btn_make_new_plan, R.id.rl_make_plan_period_start_date_container,
            R.id.rl_make_plan_period_end_date_container, R.id.rl_plan_remind_start_time_container,
            R.id.rl_plan_remind_end_time_container, R.id.add_select_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.to_left_more:
                break;
            case R.id.to_right_more:
                break;
            case R.id.rl_make_plan_period_start_date_container:
                mPeriodTimePickerView.show(mRlPlanStartTimeContainer);
                break;
            case R.id.rl_make_plan_period_end_date_container:
                mPeriodTimePickerView.show(mRlPlanEndTimeContainer);
                break;
            case R.id.rl_plan_remind_start_time_container:
                mRemindTimePickerView.show(mRlPlanRemindStartTimeContainer);
                break;
            case R.id.rl_plan_remind_end_time_container:
                mRemindTimePickerView.show(mRlPlanRemindEndTimeContainer);
                break;
            case R.id.iv_add_image:
            case R.id.add_select_img:
                clearFocus();
                addPicture();
                break;
            case R.id.btn_make_new_plan:
                // processEmptyOperate also builds mNewPlanBean, so the image URL can only be added
                // after it returns true.
                boolean checkOk = processEmptyOperate();
                if (checkOk) {
                    // mImgUrl is set only once an upload has succeeded, so a picture whose upload
                    // has not reported back is not included.
                    if (!TextUtils.isEmpty(mImgUrl)) {
                        mNewPlanBean.setPlanPic(mImgUrl);
                    }
                    mPresenter.generateNewPlan(mNewPlanBean);
                }
                break;
        }
    }

    private void clearFocus() {

    }

    private void addPicture() {
        PhotoUtil.getInstance().selectPicture(this);
    }

    /**
     * 添加数据时，各字段非空判断
     */
    private boolean processEmptyOperate() {
        // Checks run in a fixed order and stop at the first empty input, each with its own toast:
        // user, period start, period end, name, week days, target, amount, reminder start. A new
        // bean is built only when all of them pass, so a failed check leaves any earlier bean as
        // it was.
        mUser = mEtPlanUser.getText().toString().trim();
        if (TextUtils.isEmpty(mUser)) {
            ToastUtil.showToast(getString(R.string.plan_user_can_not_empty));
            return false;
        }
        mPeriodStartDate = mTvPlanPeriodStartDate.getText().toString().trim();
        if (TextUtils.isEmpty(mPeriodStartDate)) {
            ToastUtil.showToast(getString(R.string.plan_period_start_date_can_not_empty));
            return false;
        }
        mPeriodEndDate = mTvPlanPeriodEndDate.getText().toString().trim();
        if (TextUtils.isEmpty(mPeriodEndDate)) {
            ToastUtil.showToast(getString(R.string.plan_period_end_date_can_not_empty));
            return false;
        }
        mPlanName = mEtPlanName.getText().toString().trim();
        if (TextUtils.isEmpty(mPlanName)) {
            ToastUtil.showToast(getString(R.string.plan_plan_name_can_noot_empty));
            return false;
        }
        //获取选中的星期
        int selectCount = 0;
        String weekCheckList = "";
        // Each child of the week container is cast to a LinearLayout whose first child is the day
        // TextView. Each selected label from "一" to "日" adds its digit, 1 to 7, followed by a
        // comma.
        int childCount = mLlPlanWeekDayContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            LinearLayout linearLayout = (LinearLayout) mLlPlanWeekDayContainer.getChildAt(i);
            if (linearLayout.getChildAt(0) instanceof TextView) {
                TextView view = (TextView) linearLayout.getChildAt(0);
                boolean selected = view.isSelected();
                if (selected) {
                    selectCount++;
                    switch (view.getText().toString().trim()) {
                        case "一":
                            weekCheckList += "1,";
                            break;
                        case "二":
                            weekCheckList += "2,";
                            break;
                        case "三":
                            weekCheckList += "3,";
                            break;
                        case "四":
                            weekCheckList += "4,";
                            break;
                        case "五":
                            weekCheckList += "5,";
                            break;
                        case "六":
                            weekCheckList += "6,";
                            break;
                        case "日":
                            weekCheckList += "7,";
                            break;
                    }
                }
            }
        }

        if (selectCount == 0) {
            ToastUtil.showToast(getString(R.string.plan_week_day_is_not_empty));
            return false;
        }
        // The reminder end may stay empty; saveNewPlanSuccess then ends each event at its start.
        String remindStartTime = mTvPlanRemindStartTime.getText().toString().trim();
        String remindEndTime = mTvPlanRemindEndTime.getText().toString().trim();
        mRemindStartTime = remindStartTime;
        mRemindEndTime = remindEndTime;

        mTarget = mEtTarget.getText().toString().trim();
        if (TextUtils.isEmpty(mTarget)) {
            ToastUtil.showToast(getString(R.string.plan_target_can_not_empty));
            return false;
        }
        mAmountUsed = mEtPlanLevel.getText().toString().trim();
        if (TextUtils.isEmpty(mAmountUsed)) {
            ToastUtil.showToast(getString(R.string.plan_amount_used_can_not_empty));
            return false;
        }
        remindStartTime = mTvPlanRemindStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(remindStartTime)) {
            ToastUtil.showToast(getString(R.string.plan_remind_time_can_not_empty));
            return false;
        }
        //获取当前时间的秒
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String currentTimeStr = sdf.format(new Date());
        Log.e(TAG, currentTimeStr);
        String[] timeArr = currentTimeStr.split(":");
        remindStartTime = remindStartTime + ":" + timeArr[2];
        Log.e(TAG, remindStartTime);

        String remark = mEtRemark.getText().toString().trim();
        mNewPlanBean = new GenerateNewPlanBean();
        mNewPlanBean.setPlanName(mPlanName);
        mNewPlanBean.setPlanUser(mUser);
        mNewPlanBean.setStartTime(mPeriodStartDate);
        mNewPlanBean.setEndTime(mPeriodEndDate);
        mNewPlanBean.setPlanName(mPlanName);
        // Drops the trailing comma, so "1,3,7," becomes "1,3,7".
        mNewPlanBean.setWeekCheckList(weekCheckList.substring(0, weekCheckList.length() - 1));
        mNewPlanBean.setRemindTime(mRemindStartTime);
        mNewPlanBean.setTarget(mTarget);
        mNewPlanBean.setAmountUsed(mAmountUsed);
        // Called after the earlier setRemindTime, this time with the HH:mm:ss form built above.
        mNewPlanBean.setRemindTime(remindStartTime);
        // Remarks are optional and are left unset when empty.
        if (!TextUtils.isEmpty(remark)) {
            mNewPlanBean.setRemarks(remark);
        }
        return true;
    }

    /**
     * These getters implement INewPlanView and give access to this screen's two lists, their
     * adapters and the acupoint container.
     */
    @Override
    public RecyclerView getBodyRecyclerView() {
        return mBodyRecyclerView;
    }

    @Override
    public RecyclerView getAcupointRecyclerView() {
        return mAcupointRecyclerView;
    }

    @Override
    public RecyclerView.Adapter getBodyRvAdapter() {
        return mMyBodyRvAdapter;
    }

    @Override
    public RecyclerView.Adapter getAcupointRvAdapter() {
        return mMyAcupointRvAdapter;
    }

    @Override
    public LinearLayout getLlAddAcupointContainer() {
        return mLlAddAcupointContainer;
    }

    /**
     * Receives the uploaded image's URL; the next submit copies it into the bean.
     */
    @Override
    public void success(String imgUrl) {
        mImgUrl = imgUrl;
    }

    /**
     * For each day of the period whose weekday is selected, adds a calendar event on that day from
     * the reminder start to the reminder end. It then returns RESULT_OK with an empty Intent and
     * finishes.
     */
    @Override
    public void saveNewPlanSuccess() {
        hideInputSoftware(mBtnMakeNewPlan);
        Log.e(TAG, "saveNewPlanSuccess: 插入日历");
        List<Date> dateList = getDateList();
        for (Date date : dateList) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The week value runs from 0 for Sunday to 6 for Saturday, while the stored list uses
            // 7 for Sunday, so Sundays need the separate check. A Sunday (0) matches only through
            // "7", and a Wednesday (3) matches when the list holds "3".
            int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;  //获取日期的周信息，从周日~周六为0~6
            //选中的星期：
            String weekCheckList = mNewPlanBean.getWeekCheckList();
            if (weekCheckList.contains("" + week) || (weekCheckList.contains("7") && week ==0)) {
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdfDate.format(date);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date remindStartDate = date;
                Date remindEndDate = date;
                try {
                    // If the start time cannot be parsed, the event keeps the day's Date from the
                    // list for both start and end; with no end time set, the event ends at its start.
                    remindStartDate = sdf.parse(format + " " + mRemindStartTime + ":00");
                    remindEndDate = TextUtils.isEmpty(mRemindEndTime) ? remindStartDate : sdf.parse(format + " " + mRemindEndTime + ":00");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //添加日历事务,如果不填写开始和结束时间，默认都是为当前时间
                CalendarReminderUtils.addCalendarEvent(this, mNewPlanBean.getPlanName(), mNewPlanBean.getRemarks(), remindStartDate.getTime(), remindEndDate.getTime(), 0);
            }
        }
        //回传新增成功请求
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * 获取日期的星期
     */
    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so w indexes weekDays with Sunday
        // at 0.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    /**
     * 取开始结束日期内的所有日期
     */
    private List<Date> getDateList() {
        // Returns one Date per day from mStartDate to mEndDate inclusive. Each Date keeps the
        // current time of day, because Calendar.set leaves the clock fields as they are. Any
        // exception makes it return null, and both dates must be set before it is called.
        List<Date> list = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String startStr = dateFormat.format(mStartDate);
            String endStr = dateFormat.format(mEndDate);

            String[] splitStart = startStr.split("-");
            String[] splitEnd = endStr.split("-");
            //将传入的日期字符串构建成Date对象并构建Calendar对象
            list = new ArrayList<Date>();
            //定义Calendar对象：
            Calendar start = Calendar.getInstance();
            //为start指定日期：
            start.set(Integer.parseInt(splitStart[0]), Integer.parseInt(splitStart[1]) - 1, Integer.parseInt(splitStart[2]) - 1);
            //获取该日期对于毫秒数：
            Long startTime = start.getTimeInMillis();
            //定义Calendar对象：
            Calendar end = Calendar.getInstance();
            //为end指定日期：
            end.set(Integer.parseInt(splitEnd[0]), Integer.parseInt(splitEnd[1]) - 1, Integer.parseInt(splitEnd[2]) - 1);
            //获取该日期对于毫秒数：
            Long endTime = end.getTimeInMillis();
            //定义常量ONE_DAT值为1天对应的毫秒数：
            final Long ONE_DAT = 1000 * 60 * 60 * 24L;
            //使用while循环执行解析：
            Long time = startTime;
            // Both ends were set one day early, and the loop adds a day before each add. With a
            // start on day 5 and an end on day 7, the counters begin at 4 and 6, and the list gets
            // days 5, 6 and 7.
            while (time <= endTime) {
                time += ONE_DAT;    //每执行一次循环，time自增一天对应的毫秒数
                list.add(new Date(time));
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        //解析得到日期的集合
        return list;
    }

    /**
     * Shows the presenter's message and keeps the screen open, so the plan can be submitted again.
     */
    @Override
    public void saveNewPlanFailure(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void successOnErr(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * Handles the seven week day buttons. With both period dates set, a button toggles only when
     * its weekday occurs in the period. The monday to saturday buttons pass 1 to 6 and the sunday
     * button passes 0, matching Calendar.DAY_OF_WEEK minus one as getCorrectWeek expects.
     */
    @Override
    public void onClick(View v) {
        //先判断是否已选择起始日期和结束日期
        if (TextUtils.isEmpty(mStartDateStr) || TextUtils.isEmpty(mEndDateStr)) {
            ToastUtil.showToast("请先选择起始和结束日期！");

        } else {
            TextView tv = null;
            switch (v.getId()) {
                case R.id.tv_btn_monday:
                    boolean correctMonday = getCorrectWeekDay(1);
                    if (!correctMonday) {
                        ToastUtil.showToast(getString(R.string.plan_select_week_tip));
                    } else {
                        tv = mTvBtnMonday;
                        selectWeekDay(tv);
                    }
                    break;
                case R.id.tv_btn_tuesday:
                    boolean correctTuesday = getCorrectWeekDay(2);
                    if (!correctTuesday) {
                        ToastUtil.showToast(getString(R.string.plan_select_week_tip));
                    } else {
                        tv = mTvBtnTuesday;
                        selectWeekDay(tv);
                    }
                    break;
                case R.id.tv_btn_wednesday:
                    boolean correctWednesday = getCorrectWeekDay(3);
                    if (!correctWednesday) {
                        ToastUtil.showToast(getString(R.string.plan_select_week_tip));
                    } else {
                        tv = mTvBtnWednesday;
                        selectWeekDay(tv);
                    }
                    break;
                case R.id.tv_btn_thursday:
                    boolean correctThursday = getCorrectWeekDay(4);
                    if (!correctThursday) {
                        ToastUtil.showToast(getString(R.string.plan_select_week_tip));
                    } else {
                        tv = mTvBtnThursday;
                        selectWeekDay(tv);
                    }
                    break;
                case R.id.tv_btn_friday:
                    boolean correctFriday = getCorrectWeekDay(5);
                    if (!correctFriday) {
                        ToastUtil.showToast(getString(R.string.plan_select_week_tip));
                    } else {
                        tv = mTvBtnFriday;
                        selectWeekDay(tv);
                    }
                    break;
                case R.id.tv_btn_saturday:
                    boolean correctSaturday = getCorrectWeekDay(6);
                    if (!correctSaturday) {
                        ToastUtil.showToast(getString(R.string.plan_select_week_tip));
                    } else {
                        tv = mTvBtnSaturday;
                        selectWeekDay(tv);
                    }
                    break;
                case R.id.tv_btn_sunday:
                    boolean correctSunday = getCorrectWeekDay(0);
                    if (!correctSunday) {
                        ToastUtil.showToast(getString(R.string.plan_select_week_tip));
                    } else {
                        tv = mTvBtnSunday;
                        selectWeekDay(tv);
                    }
                    break;
            }
        }

    }

    /**
     * 判断是否是正确的星期选项
     */
    private boolean getCorrectWeekDay(int week) {
        // Rereads both labels first. A span of seven or more days allows every weekday, since each
        // weekday then occurs at least once.
        mStartDateStr = mTvPlanPeriodStartDate.getText().toString().trim();
        mEndDateStr = mTvPlanPeriodEndDate.getText().toString().trim();
        int differentDays = CalendarUtils.differentDays(mStartDateStr, mEndDateStr);
        //超过7 跨周就全部可选
        if (differentDays >= 7) {
            return true;
        } else if (differentDays < 7) {
            return getCorrectWeek(differentDays, week);
        }
        return false;
    }

    /**
     * 计算是否是正确周
     */
    private boolean getCorrectWeek(int differentDays, int week) {
        // Works on weekday numbers from 0 for Sunday to 6 for Saturday; count below is the end
        // day's weekday.
        Date startDate = CalendarUtils.getDate(mStartDateStr);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        dayOfWeek--;

        Log.e(TAG, "differentDays = " + differentDays);
        // For a start on a Friday (5) with the end 4 days later, count = (5 + 4) % 7 = 2, a
        // Tuesday.
        int count = (dayOfWeek + differentDays) % 7;
        //大于 0
        if (count > 0) {
            //结束日在起始日之后的同一周内
            if (count > dayOfWeek) {
                // For a start on a Tuesday (2) with the end 3 days later, count is 5, so weekdays
                // 2 to 5 pass.
                if (week >= dayOfWeek && week <= count) {
                    return true;
                }
            } else if (count == dayOfWeek && week == dayOfWeek) {
                return true;
            } else {
                // The period wraps past Saturday. In the Friday-to-Tuesday example only 3 and 4
                // lie strictly between the two and are refused, while 5, 6, 0, 1 and 2 pass.
                if (week > count && week < dayOfWeek) {
                    return false;
                } else {
                    return true;
                }
            }
            //等于 0
        } else {
            // The period ends on a Sunday: the days from the start day to Saturday, and Sunday.
            if (week == 0 || (dayOfWeek > 0 && week >= dayOfWeek)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The selected state is the only record of a chosen day; processEmptyOperate reads it back
     * from the week container.
     */
    private void selectWeekDay(TextView tvBtnWeekDay) {
        boolean selected = tvBtnWeekDay.isSelected();
        if (selected) {
            tvBtnWeekDay.setSelected(false);
        } else {
            tvBtnWeekDay.setSelected(true);
        }
    }

    /**
     * Only a RESULT_OK result with data, request code 101 and a non-null URI is handled. It swaps
     * the add button for a preview of the picture and asks the presenter to upload a compressed
     * copy, whose URL arrives later through success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            if (requestCode == 101) {
                Uri selectedImage = data.getData();
                if (null != selectedImage) {
                    String path = PhotoUtil.getInstance().getPath(this, selectedImage);
                    Log.e(TAG, "NewPlanActivity selectedImage path = " + path);
                    mBtnAddImage.setVisibility(View.GONE);
                    mAddSelectImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(new File(path)).dontAnimate().crossFade().into(mAddSelectImg);
                    mPresenter.uploadImageFile(BitmapUtils.compressImage(path));
                }
            }
        }
    }

    /**
     * Both inputs share this class, so each watcher is keyed by the field id it was built with.
     */
    private class MyTextWatcher implements TextWatcher {

        private int mEt_id;

        private MyTextWatcher(int et_id) {
            mEt_id = et_id;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed before counting, so leading and trailing spaces are not counted.
            switch (mEt_id) {
                // 观察输入框中内容变化
                case R.id.et_plan_target:
                    Log.e("et_plan_target", "et_plan_target = 目标计划");
                    String str = mEtTarget.getText().toString().trim();
                    inputContentSizeTopLimit(str, mEt_id);
                    break;
                case R.id.et_plan_remark:
                    Log.e("et_plan_remark", "et_plan_remark = 备注");
                    String remarkStr = mEtRemark.getText().toString().trim();
                    inputContentSizeTopLimit(remarkStr, mEt_id);
                    break;
            }
        }

        /**
         * 判断输入的字段长度是否超限,超限时提示，否则更新字数
         */
        private void inputContentSizeTopLimit(String str, int id) {
            // Empty text resets its counter to 0. The target allows up to 60 characters and the
            // remark up to 200. A longer text shows a toast and leaves the counter at its last
            // value without shortening the text, so typing a 61st target character keeps the
            // counter at 60.
            if (str.length() == 0) {
                if (id == R.id.et_plan_remark) {
                    mTvRemarkNumber.setText(StringHelper.ls(R.string.make_plan_remark_number_size, str.length()));
                } else {
                    mTvTargetNumber.setText(StringHelper.ls(R.string.make_plan_target_number_size, str.length()));
                }

            } else {
                if (id == R.id.et_plan_target) {
                    if (str.length() >= 61) {
                        ToastUtil.showToast(getString(R.string.make_plan_target_size_toplimit));
                    } else if (str.length() > 0 && str.length() <= 60) {
                        mTvTargetNumber.setText(StringHelper.ls(R.string.make_plan_target_number_size, str.length()));
                    }
                } else {
                    if (str.length() >= 201) {
                        ToastUtil.showToast(getString(R.string.make_plan_remark_size_toplimit));
                    } else if (str.length() > 0 && str.length() <= 200) {
                        mTvRemarkNumber.setText(StringHelper.ls(R.string.make_plan_remark_number_size, str.length()));
                    }
                }
            }
        }
    }
}
