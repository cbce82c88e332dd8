/*
 * Shows one personal health plan handed over in the launch intent and lets the user start that
 * day's session or share the plan. initData reads the plan bean and id from the intent and fills
 * the toolbar title and header. It parses the weekday and body-acupoint strings into rows of
 * created views and sets the start button from the plan status. Tapping the button asks the
 * presenter to record the session; its updateSuccess callback runs a 30-minute countdown on the
 * button, which onDestroy cancels. Every handler reads mHealthPlanDetails, so initData must run
 * before any of them.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.BodyAndAcupointItemBean;
import com.welrinor.welrinor2018.model.bean.BodyAndAcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.UserHealthplanRowsBean;
import com.welrinor.welrinor2018.presenter.impl.PersonalHealthyPlanDetailsPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.DensityUtil;
import com.welrinor.welrinor2018.utils.StringHelper;
import com.welrinor.welrinor2018.utils.StringUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.utils.ZhuGeEventUtils;
import com.welrinor.welrinor2018.view.IPersonalHealthyPlanDetailsView;
import com.welrinor.welrinor2018.widget.AcupointListView;
import com.welrinor.welrinor2018.widget.PartClickableTextView;
import com.welrinor.welrinor2018.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PersonalHealthyPlanDetailsActivity
        extends BaseActivity<IPersonalHealthyPlanDetailsView, PersonalHealthyPlanDetailsPresenterImpl>
        implements IPersonalHealthyPlanDetailsView, AcupointListView.OnItemClickListener {
    private static final String TAG = PersonalHealthyPlanDetailsActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.tv_btn_begin_mox)
    TextView mTvBtnBeginMox;
    @BindView(R.id.image_plan)
    RoundImageView mImagePlan;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_target)
    TextView mTvTarget;
    @BindView(R.id.tv_plan_already)
    TextView mTvPlanAlready;
    @BindView(R.id.pb_progressbar)
    ProgressBar mPbProgressbar;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.ll_add_week_day_container)
    LinearLayout mLlAddWeekDayContainer;
    @BindView(R.id.ll_add_acupoint_container)
    LinearLayout mLlAddAcupointContainer;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.activity_finish_planing)
    LinearLayout mActivityFinishPlaning;
    @BindView(R.id.tv_use_amount)
    PartClickableTextView mTvUseAmount;
    @BindView(R.id.iv_share_personal_plan)
    ImageView mIvSharePersonalPlan;
    /**
     * Weekday values taken from the plan's weekCheckList; stays null when that list is empty.
     */
    private List<String> mWeekList;
    /**
     * Parsed body groups, each with its acupoint names; onClick indexes into it with the group
     * position given to each row.
     */
    private BodyAndAcupointListBean mBodyAndAcupointListBean;
    /**
     * Plan passed in the intent under "healthPlanDetails"; all display, share, logging and click
     * code reads from it.
     */
    private UserHealthplanRowsBean mHealthPlanDetails;
    /**
     * Set by the countdown's onFinish when today's session is done but days remain; initData's
     * status 1 branch reads it to grey out the button.
     */
    private boolean todayTaskHasFinish;
    private boolean isPlanLastDay;
    /**
     * Plan id from the intent, -1 when absent; only a real id lets a click request the update.
     */
    private int mId;
    /**
     * Created in updateSuccess, restarted by initData when a countdown is already on the button,
     * and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_health_plan_detail;
    }

    @Override
    protected PersonalHealthyPlanDetailsPresenterImpl createPresenter() {
        return new PersonalHealthyPlanDetailsPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        /** #1.初始化状态栏 */
        ChangeStatusBarUtils.initSystemBar(false, getWindow());

        /** #2.获取传递过来的数据 */
        mHealthPlanDetails = (UserHealthplanRowsBean) getIntent().getSerializableExtra("healthPlanDetails");
        // The -1 default makes onViewClicked skip the presenter call when no id was passed.
        mId = getIntent().getIntExtra("id", -1);

        /** #3.toolBar处理 */
        initToolbar();

        /** #4.显示数据 */
        mTvUserName.setText(mHealthPlanDetails.getPlanUser());
        mTvTarget.setText(mHealthPlanDetails.getTarget());
        String planPic = mHealthPlanDetails.getPlanPic();
        // The picture is only loaded when a URL is present; otherwise the view keeps its own
        // image.
        if (!TextUtils.isEmpty(planPic)) {
            Glide.with(this).load(planPic).into(mImagePlan);
        }

        int planAlreadyDay = mHealthPlanDetails.getPlanAlreadyDay();
        int planTotalDay = mHealthPlanDetails.getPlanTotalDay();
        String planAlreadyPercent = mHealthPlanDetails.getPlanAlreadyPercent();
        // The string resource receives the done and total day counts as strings, plus the percent
        // text as given.
        mTvPlanAlready.setText(String.format(getString(R.string.user_plan_details_already_day), planAlreadyDay + "", planTotalDay + "", planAlreadyPercent));
        // The percent text may carry a trailing sign: "40%" is cut before the sign and parsed to
        // 40, while text without the sign must itself be a plain integer.
        mPbProgressbar.setProgress(planAlreadyPercent.endsWith("%") ?
                Integer.valueOf(planAlreadyPercent.substring(0, planAlreadyPercent.indexOf("%"))) :
                Integer.parseInt(planAlreadyPercent));

        String startTime = mHealthPlanDetails.getStartTime();
        String endTime = mHealthPlanDetails.getEndTime();
        // Both dates must have at least three dash-separated parts, and only the first three are
        // used.
        String[] startTimeArr = startTime.split("-");
        String[] endTimeArr = endTime.split("-");
        StringBuilder sb = new StringBuilder();
        startTime = sb.append(startTimeArr[0])
                .append(".")
                .append(startTimeArr[1])
                .append(".")
                .append(startTimeArr[2])
                .toString();
        // The same builder is reused for the end date, so it is emptied first; otherwise the end
        // date would be appended directly after the start date in one string.
        if (sb.length() > 0) {
            sb.delete(0, sb.length());
        }
        /** 格式化日期:
         * 2018-07-18——> 2018.07.18
         * */
        endTime = sb.append(endTimeArr[0])
                .append(".")
                .append(endTimeArr[1])
                .append(".")
                .append(endTimeArr[2])
                .toString();
        /** 显示起止日期 */
        mTvDate.setText(StringHelper.ls(R.string.user_plan_start_end_date, startTime, endTime));

        /** 治疗日 */
        String weekCheckList = mHealthPlanDetails.getWeekCheckList();
        Log.e(TAG, weekCheckList);
        // Only the text between the first "[" and the first "]" is used.
        int startIndex = weekCheckList.indexOf("[");
        int endIndex = weekCheckList.indexOf("]");
        // An empty list "[]" gives no entries. For "[1,3,5]" the entries are "1", "3" and "5".
        if (endIndex != startIndex + 1) {
            // The list is created only for a non-empty bracket pair, so the check below must also
            // guard against null.
            mWeekList = new ArrayList<>();
            weekCheckList = weekCheckList.substring(startIndex + 1, endIndex);
            // A one-character body such as "3" from "[3]" is added whole; longer text is split on
            // commas.
            if (weekCheckList.length() > 1) {
                String[] weekArr = weekCheckList.split(",");
                mWeekList.addAll(Arrays.asList(weekArr));
            } else {
                mWeekList.add(weekCheckList);
            }
        }
        if (mWeekList != null && mWeekList.size() > 0) {
            for (int i = 0; i < mWeekList.size(); i++) {
                // One circle-backed label per treatment day, with text from
                // StringHelper.getWeekDay at 15sp and a 10dp right margin spacing the labels along
                // the row.
                TextView week = new TextView(this);
                week.setBackgroundResource(R.drawable.bg_rb_circle_plan_normal);
                week.setText(StringHelper.getWeekDay(mWeekList.get(i)));
                week.setGravity(Gravity.CENTER);
                week.setTextColor(ContextCompat.getColor(this, R.color.color_333));
                week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                ViewGroup.LayoutParams layoutParams = week.getLayoutParams();
                // A freshly created view has no layout params yet, so this builds wrap-content
                // LinearLayout params; the cast only applies if params were already set.
                LinearLayout.LayoutParams llParams = layoutParams == null ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : (LinearLayout.LayoutParams) layoutParams;
                llParams.setMargins(0, 0, DensityUtil.dip2px(this, 10), 0);
                week.setLayoutParams(llParams);

                mLlAddWeekDayContainer.addView(week);
            }
        }

        String acupintCheckList = mHealthPlanDetails.getBodyAcupintCheckList();
        Log.e(TAG, acupintCheckList);
        // The text is read as a braced map of quoted body names to bracketed lists of quoted
        // acupoint names, e.g. {"Head":["A","B"],"Neck":["C"]}. Dropping the outer braces leaves
        // "Head":["A","B"],"Neck":["C"]. Names must not contain ':', ',' or ']', since those
        // characters drive the splits.
        acupintCheckList = acupintCheckList.substring(1, acupintCheckList.length() - 1);
        // Each group ends with "]", so this count is the number of groups: 2 for the example
        // above, which takes the multi-group branch.
        int count = getCount(acupintCheckList, "]");
        Log.e(TAG, "count = " + count);

        mBodyAndAcupointListBean = new BodyAndAcupointListBean();
        // Single group, e.g. "Head":["A","B"]: the name loses its quotes, and the list loses its
        // brackets before splitting on commas. A one-item list ["A"] is cut twice and becomes A.
        if (count == 1) {
            List<BodyAndAcupointItemBean> list = new ArrayList<>();
            BodyAndAcupointItemBean bodyAndAcupointItemBean = new BodyAndAcupointItemBean();
            String[] split = acupintCheckList.split(":");
            bodyAndAcupointItemBean.setBodyName(split[0].substring(1, split[0].length() - 1));
            List<String> bodyAndAcupointItemBeanList = new ArrayList<>();
            if (split[1].contains(",")) {
                String[] acupointArr = split[1].substring(1, split[1].length() - 1).split(",");
                for (String acupointName : acupointArr) {
                    bodyAndAcupointItemBeanList.add(acupointName.substring(1, acupointName.length() - 1));
                }
            } else {
                String acupointName = split[1].substring(1, split[1].length() - 1);
                bodyAndAcupointItemBeanList.add(acupointName.substring(1, acupointName.length() - 1));
            }
            bodyAndAcupointItemBean.setAcupointList(bodyAndAcupointItemBeanList);
            list.add(bodyAndAcupointItemBean);
            mBodyAndAcupointListBean.setBodyAndAcupointItemBeanList(list);
        } else {
            // Splitting on "]," removes the closing bracket from every part but the last. The
            // example gives "Head":["A","B" and "Neck":["C"], which is why the last part is cut
            // differently. A zero count also lands here, so the text must hold at least one group.
            String[] split = acupintCheckList.split("],");
            List<BodyAndAcupointItemBean> list = new ArrayList<>();
            for (int j = 0; j < split.length; j++) {
                BodyAndAcupointItemBean bodyAndAcupointItemBean = new BodyAndAcupointItemBean();
                List<String> bodyAndAcupointItemBeanList = new ArrayList<>();

                if (j != split.length - 1) {
                    String[] str = split[j].split(":");
                    bodyAndAcupointItemBean.setBodyName(str[0].substring(1, str[0].length() - 1));

                    // A middle part kept only its opening bracket, so one character is cut from
                    // the front: ["A","B" becomes "A","B", and then each name loses its quotes.
                    String substring = str[1].substring(1, str[1].length());
                    if (substring.contains(",")) {
                        String[] acupointArr = substring.split(",");
                        for (String name : acupointArr) {
                            bodyAndAcupointItemBeanList.add(name.substring(1, name.length() - 1));
                        }
                    } else {
                        // A single acupoint in a middle part: ["A" loses the bracket and both quotes.
                        bodyAndAcupointItemBeanList.add(str[1].substring(2, str[1].length() - 1));
                    }
                    bodyAndAcupointItemBean.setAcupointList(bodyAndAcupointItemBeanList);
                    list.add(bodyAndAcupointItemBean);
                } else {
                    String[] str = split[j].split(":");
                    bodyAndAcupointItemBean.setBodyName(str[0].substring(1, str[0].length() - 1));

                    // The last part still ends with "]", so both brackets are cut: ["C"] becomes
                    // "C".
                    String substring = str[1].substring(1, str[1].length() - 1);
                    if (substring.contains(",")) {
                        String[] acupointArr = substring.split(",");
                        for (String name : acupointArr) {
                            bodyAndAcupointItemBeanList.add(name.substring(1, name.length() - 1));
                        }
                    } else {
                        String acupointName = str[1].substring(1, str[1].length() - 1);
                        bodyAndAcupointItemBeanList.add(acupointName.substring(1, acupointName.length() - 1));
                    }
                    bodyAndAcupointItemBean.setAcupointList(bodyAndAcupointItemBeanList);
                    list.add(bodyAndAcupointItemBean);
                }
            }
            mBodyAndAcupointListBean.setBodyAndAcupointItemBeanList(list);
        }

        List<BodyAndAcupointItemBean> dataAcupointList = mBodyAndAcupointListBean.getBodyAndAcupointItemBeanList();
        if (dataAcupointList != null && dataAcupointList.size() > 0) {
            Log.e(TAG, "dataAcupointList.size() = " + dataAcupointList.size());
            // One AcupointListView per group, with 15dp side margins and a 5dp top margin. The
            // loop index is passed as the group position so onClick can find the group again.
            for (int i = 0; i < dataAcupointList.size(); i++) {
                BodyAndAcupointItemBean bodyAndAcupointItemBean = dataAcupointList.get(i);
                AcupointListView acupointListView = new AcupointListView(this);
                acupointListView.setLineSpacing(0f, 1.5f);
                ViewGroup.LayoutParams layoutParams = acupointListView.getLayoutParams();
                LinearLayout.LayoutParams llParams = layoutParams == null ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : (LinearLayout.LayoutParams) layoutParams;
                int margin = DensityUtil.dip2px(this, 15);
                int top = DensityUtil.dip2px(this, 5);
                llParams.setMargins(margin, top, margin, 0);
                acupointListView.setLayoutParams(llParams);
                acupointListView.setBodyName(bodyAndAcupointItemBean.getBodyName());
                acupointListView.setShowAcupointDatas(i, bodyAndAcupointItemBean.getAcupointList());
                acupointListView.setOnItemClickListener(this);
                mLlAddAcupointContainer.addView(acupointListView);
            }
        }

        /** #6.描述 */
        String s = StringHelper.ls(R.string.plan_finish_level, mHealthPlanDetails.getAmountUsed());
        mTvUseAmount.setText(s);
        // Without remarks, the description view keeps the text from the layout.
        if (!TextUtils.isEmpty(mHealthPlanDetails.getRemarks())) {
            mTvDescription.setText(mHealthPlanDetails.getRemarks());
        }

        /** #7.开始灸疗按钮状态 */
        int planStatus = mHealthPlanDetails.getPlanStatus();
        // Button state by plan status: 0 is enabled with the in-progress text, 1 depends on the
        // session state, and 2 and 3 show the finished text in grey without changing enabled. Any
        // other value leaves the layout's state.
        switch (planStatus) {
            case 0:
                mTvBtnBeginMox.setEnabled(true);
                mTvBtnBeginMox.setText(getString(R.string.plan_details_btn_status_doing));
                mTvBtnBeginMox.setBackgroundColor(ContextCompat.getColor(this, R.color.color_62d4d9));
                break;
            case 1:
                String btnText = mTvBtnBeginMox.getText().toString().trim();
                // A countdown already showing a time, which contains ':', is restarted from its
                // full 30 minutes and the button stays disabled. On the first pass the timer field
                // is still null, so this is skipped.
                if (mCountDownTimer != null && btnText.contains(":")) {
                    mCountDownTimer.start();
                    mTvBtnBeginMox.setEnabled(false);
                } else if (planTotalDay == 1 || planAlreadyDay == 0) {
                    mTvBtnBeginMox.setEnabled(true);
                    mTvBtnBeginMox.setText(getString(R.string.plan_details_btn_status_doing));
                    mTvBtnBeginMox.setBackgroundColor(ContextCompat.getColor(this, R.color.color_62d4d9));
                } else {
                    // todayTaskHasFinish only becomes true when a countdown in this activity
                    // finishes before the plan's last day.
                    if (todayTaskHasFinish) {
                        mTvBtnBeginMox.setEnabled(false);
                        mTvBtnBeginMox.setText(getString(R.string.plan_details_btn_status_today_finish));
                        mTvBtnBeginMox.setBackgroundColor(ContextCompat.getColor(this, R.color.color_888));
                    } else {
                        mTvBtnBeginMox.setEnabled(true);
                        mTvBtnBeginMox.setText(getString(R.string.plan_details_btn_status_doing));
                        mTvBtnBeginMox.setBackgroundColor(ContextCompat.getColor(this, R.color.color_62d4d9));
                    }
                }
                break;
            case 2:
            case 3:
                mTvBtnBeginMox.setText(getString(R.string.plan_details_btn_status_finish));
                mTvBtnBeginMox.setBackgroundColor(ContextCompat.getColor(this, R.color.color_888));
                break;
        }
    }

    /**
     * Installs the toolbar as the action bar with an up arrow and no built-in title, then puts the
     * plan name in the custom title view; it needs mHealthPlanDetails already read.
     */
    private void initToolbar() {
        //设置工具栏
        setSupportActionBar(mToolBar);
        //获取ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //显示返回
            actionBar.setDisplayHomeAsUpEnabled(true);
            //不显示标题
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mTvTitle.setText(mHealthPlanDetails.getPlanName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The up arrow logs the same back event as the system back key before closing.
            case android.R.id.home:
                ZhuGeEventUtils.addEvent(this, "个人计划-返回", "planName", mHealthPlanDetails.getPlanName());
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        ZhuGeEventUtils.addEvent(this, "个人计划-返回", "planName", mHealthPlanDetails.getPlanName());
        super.onBackPressed();
    }

    @Override
    protected void initListener() {
        /** 分享 */
        mIvSharePersonalPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersonalPlanShare();
                ZhuGeEventUtils.addEvent(PersonalHealthyPlanDetailsActivity.this, "个人计划-分享", "planName", mHealthPlanDetails.getPlanName());
            }
        });
    }

    /**
     * Builds a one-key share of this plan. The link carries the plan id, the user id and type 0,
     * and serves as both title link and content link. The image falls back to a fixed picture when
     * the plan has none, and the text falls back to a single space when there are no remarks. The
     * result listener is attached to the Sina Weibo platform object, so the completed, failed and
     * canceled toasts are tied to that platform.
     */
    private void showPersonalPlanShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(mHealthPlanDetails.getPlanName());
        // titleUrl QQ和QQ空间跳转链接
        String url = "https://share.example/user-health?"
                + "planId=" + mHealthPlanDetails.getId()
                + "&userId=" + mHealthPlanDetails.getUserId()
                + "&type=" + 0;
        oks.setTitleUrl(url);
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl(url);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        String pic;
        if (!TextUtils.isEmpty(mHealthPlanDetails.getPlanPic())) {
            pic = mHealthPlanDetails.getPlanPic();
        } else {
            pic = "https://assets.example/2018/07/20/1532070263703.png";
        }
        oks.setImageUrl(pic);
        // description是我们对内容的描述，有的平台（如Google+）会使用此字段
        if(!TextUtils.isEmpty(mHealthPlanDetails.getRemarks())){
            oks.setText(mHealthPlanDetails.getRemarks());
        }else {
            oks.setText(" ");
        }

        //设置分享回调
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            //分享的返回状态监听
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_completed));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_failed));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_canceled));
            }
        });

        // 启动分享
        oks.show(PersonalHealthyPlanDetailsActivity.this);
    }

    /**
     * Status 0 only shows a not-started toast. Status 1 asks the presenter to record today's
     * session when an id is known. Status 2 or 3 opens NewPlanActivity and closes this screen.
     */
    @OnClick(R.id.tv_btn_begin_mox)
    public void onViewClicked() {
        ZhuGeEventUtils.addEvent(this, "开始艾灸", "planName", mHealthPlanDetails.getPlanName());
        int planStatus = mHealthPlanDetails.getPlanStatus();
        switch (planStatus) {
            case 0:
                // 开始时间未到
                ToastUtil.showToast("计划未开始!");
                break;
            case 1:
                if (mId != -1) {
                    // The outcome arrives later through updateSuccess or updateFailure.
                    mPresenter.updateHealthPlan(mId);
                }
                break;
            case 2:
            case 3:
                Intent intent = new Intent(this, NewPlanActivity.class);
                startActivity(intent);
                // Closing here means going back from the new plan does not return to this finished
                // plan.
                finish();
                break;
        }
    }

    /**
     * 利用indexOf获得子字符串出现的次数
     */
    private int getCount(String str, String key) {
        // Null or blank input counts as zero occurrences.
        if (str == null || key == null || "".equals(str.trim()) || "".equals(key.trim())) {
            return 0;
        }

        int count = 0;
        int index = 0;
        // Each match moves the search past the whole key, so matches never overlap: "]]]" holds
        // "]]" once, while "a]b]" holds "]" twice.
        while ((index = str.indexOf(key, index)) != -1) {
            index = index + key.length();
            count++;
        }
        return count;
    }

    @Override
    public void onClick(int position, int index) {
        // position is the group index set on the row, and index is the acupoint's place in that
        // group's list.
        BodyAndAcupointItemBean bodyAndAcupointItemBean = mBodyAndAcupointListBean.getBodyAndAcupointItemBeanList().get(position);

        ToastUtil.showToast("点击了" + bodyAndAcupointItemBean.getBodyName() + " --- " + bodyAndAcupointItemBean.getAcupointList().get(index));
    }

    // *************************** Presenter回调 *************************

    @Override
    public void updateSuccess() {
        // On success the button is disabled and darkened, and a 30-minute countdown ticking once
        // per second replaces its text.
        ToastUtil.showToast(MyApp.getContext().getString(R.string.plan_update_success));
        mTvBtnBeginMox.setEnabled(false);
        mTvBtnBeginMox.setBackgroundColor(ContextCompat.getColor(this, R.color.color_333));
        // 设置倒计时30分钟
        long millis = 30 * 60 * 1000;
        mCountDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are turned into whole seconds: 125 s gives minute 2 and second 5, each
                // passed through StringUtils.saveTwoNum, and below 60 s only the seconds are
                // shown. The total is 1800 s, so times of an hour or more, which this code leaves
                // undrawn, never occur.
                millisUntilFinished = millisUntilFinished / 1000;
                if (millisUntilFinished < 60) { //小于60秒显示秒
                    String second = StringUtils.saveTwoNum((int) (millisUntilFinished % 60));
                    // The null checks keep ticks from writing to a button whose field the binder
                    // has already cleared.
                    if (mTvBtnBeginMox != null) {
                        mTvBtnBeginMox.setText(String.format(getString(R.string.plan_details_countdown_time), second));
                    }
                } else if (millisUntilFinished >= 60 && millisUntilFinished < 60 * 60) { //大于一分钟小于一小时显示分
                    int minute = 0;
                    minute += millisUntilFinished / 60;
                    String second = StringUtils.saveTwoNum((int) (millisUntilFinished % 60));
                    String ms = String.format(getString(R.string.plan_details_countdown_minute_second), StringUtils.saveTwoNum(minute), second);
                    if (mTvBtnBeginMox != null) {
                        mTvBtnBeginMox.setText(ms);
                    }
                }
            }

            @Override
            public void onFinish() {
                // The day counts were loaded before this session's update, which adds one done day.
                int planTotalDay = mHealthPlanDetails.getPlanTotalDay();
                int planAlreadyDay = mHealthPlanDetails.getPlanAlreadyDay() + 1;
                // A one-day plan is finished outright. Otherwise, with 7 total days and 5 done, 6
                // is not 7, so today is marked done and the button disabled. With 6 done, 7 equals
                // 7, so the last day is flagged and the finished text is shown with the button
                // enabled.
                if (planTotalDay == 1) {
                    mTvBtnBeginMox.setEnabled(true);
                    mTvBtnBeginMox.setText(getString(R.string.plan_details_btn_status_finish));
                } else if (planAlreadyDay != planTotalDay) {
                    mTvBtnBeginMox.setEnabled(false);
                    mTvBtnBeginMox.setText(getString(R.string.plan_details_btn_status_today_finish));
                    todayTaskHasFinish = true;
                } else {
                    mTvBtnBeginMox.setEnabled(true);
                    mTvBtnBeginMox.setText(getString(R.string.plan_details_btn_status_finish));
                    isPlanLastDay = true;
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops ticks from updating the button after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void updateFailure(String message) {
        // The presenter's message is appended after a comma.
        ToastUtil.showToast(MyApp.getContext().getString(R.string.plan_update_failure) + "," + message);
    }

}
