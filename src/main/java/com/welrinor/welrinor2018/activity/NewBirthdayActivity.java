/*
 * Collects a birthday: a ruler sets the year into mYear, and a time picker shown at the bottom
 * sets month and day into mTime. Next stores both under "birthday" as year-MM-dd followed by "
 * 00:00:00" and opens NewHeightActivity. Until both values are set, next shows a fill-in tip
 * instead. The stored sex picks the avatar drawable. The toolbar arrow icon is removed and the
 * back key is swallowed, so neither one leaves the screen.
 */
package com.welrinor.welrinor2018.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.NewBirthdayPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.INewBirthdayView;
import com.zkk.view.rulerview.RulerView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NewBirthdayActivity extends BaseActivity<INewBirthdayView, NewBirthdayPresenterImpl> implements INewBirthdayView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.female)
    ImageButton mFemale;
    @BindView(R.id.year_value)
    TextView mYearValue;
    @BindView(R.id.ruler_weight)
    RulerView mRulerYear;
    @BindView(R.id.select_date)
    TextView mSelectDate;
    @BindView(R.id.next)
    Button mNext;
    /**
     * The picker is built once in initData by initTimePicker and shown on each tap of the date
     * field.
     */
    private TimePickerView pvTime;
    /**
     * Month and day in MM-dd form, set only by the picker's select callback; it stays null until
     * the user confirms a date.
     */
    private String mTime;
    /**
     * The year as an integer string, set by the ruler's change callback.
     */
    private String mYear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_birthday;
    }

    @Override
    protected NewBirthdayPresenterImpl createPresenter() {
        return new NewBirthdayPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true, getWindow());
        initToolbar();
        //时间选择器
        initTimePicker();
        String sex = SpUtils.getInstance().getString("sex", "");
        // Only the exact woman string gets the female drawable; anything else, including the empty
        // default, gets the male one.
        if (sex.equals(MyApp.getContext().getString(R.string.woman))) {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.data_female_nor));
        } else {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.data_male_nor));
        }

    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // 给左上角图标的左边加上一个返回的图标
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false); //去掉标题文字
        }
        // This clears the up-arrow icon that was just enabled, so the toolbar shows no navigation
        // button.
        mToolBar.setNavigationIcon(null);
        // The title is a fixed prefix, then the birthday label, then 3/5, joined with no spaces.
        mTvTitle.setText("您的" + MyApp.getContext().getString(R.string.person_birthday) + "3/5");
    }

    @Override
    protected void initListener() {
        //出生年份的滚动尺
        mRulerYear.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The int cast truncates the ruler value, e.g. 1998.6 becomes "1998".
                mYear = ((int) value) + "";
                mYearValue.setText(mYear);
            }
        });
        // The listener is registered before setValue, so if setting the value reports a change,
        // mYear and the label pick it up.
        mRulerYear.setValue(1998f, 1900, 2018f, 1f);
    }

    @OnClick({R.id.next, R.id.select_date, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Next proceeds only when isFastClick returns true; taps on the date field skip
                // this check.
                if (!ButtonClickUtils.isFastClick())
                    return;
                if (TextUtils.isEmpty(mTime) || TextUtils.isEmpty(mYear)) {
                    ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_your_birthday));
                    return;
                }
                // Example: with the ruler at 1998 and 03-07 picked, this stores "1998-03-07
                // 00:00:00".
                SpUtils.getInstance().putString("birthday", mYear + "-" + mTime + " 00:00:00");
                startActivity(NewHeightActivity.class, true);
                break;
            case R.id.select_date:
                // show(view) opens the dialog built in initTimePicker, and the chosen date arrives
                // later in onTimeSelect.
                pvTime.show(view);
                break;
        }
    }

    /**
     * 初始化时间选择器数据
     */
    private void initTimePicker() {
        // 时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only this confirm callback sets mTime; scrolling the wheels fires the empty
                // change listener and changes nothing.
                mTime = getTime(date);
                mSelectDate.setText(mTime);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{false, true, true, false, false, false})// 只显示月、日
                .isDialog(true)
                .setTitleText(MyApp.getContext().getString(R.string.person_date))
                .setSubmitText(MyApp.getContext().getString(R.string.person_date_finish))
                .setCancelColor(MyApp.getContext().getResources().getColor(R.color.color_menu))
                .setSubmitColor(MyApp.getContext().getResources().getColor(R.color.color_menu))
                .build();

        // The full-width, bottom-anchored layout applies only when the picker has a dialog, which
        // the null check guards.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Full width, content height, pinned to the bottom, with zero side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            // The window may be null, so the slide animation and bottom gravity are applied only
            // when it is present.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The MM-dd pattern keeps only the zero-padded month and day, so 7 March gives "03-07" and
        // the date's year is dropped.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key keeps the user on this step; every other key is reported as
        // unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}
