/*
 * Lets the user change the saved birthday by picking a year on a ruler and a month and day in a
 * picker dialog that opens from the bottom. initData reads the stored "birthday" and "sex" values
 * to fill the year and date texts and to choose the gender icon, then builds the toolbar and the
 * picker. initListener starts the ruler at the stored year. Ruler moves set mYear and confirmed
 * picker choices set mModifyTime. Save sends them to the presenter as year-MM-dd 00:00:00, but
 * only when both are set and differ from the stored date.
 */
package com.welrinor.welrinor2018.activity;

import android.app.Dialog;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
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
import com.welrinor.welrinor2018.presenter.impl.ModifyBitrhdayPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IModifyBitrhdayView;
import com.zkk.view.rulerview.RulerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ModifyBitrhdayActivity extends BaseActivity<IModifyBitrhdayView, ModifyBitrhdayPresenterImpl> implements IModifyBitrhdayView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.year_value)
    TextView mYearValue;
    @BindView(R.id.ruler_weight)
    RulerView mRulerYear;
    @BindView(R.id.select_date)
    TextView mSelectDate;
    @BindView(R.id.female)
    ImageButton mFemale;

    private TimePickerView pvTime;
    /**
     * Empty when nothing is stored; the save check compares the new date against its start.
     */
    private String mBirthday;
    /**
     * The "MM-dd" text of the last confirmed picker choice; it stays null until a choice is made,
     * and while null, save is refused.
     */
    private String mModifyTime;
    /**
     * The year as a decimal string from the ruler listener; null until the ruler reports a value.
     */
    private String mYear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_bitrhday;
    }

    @Override
    protected ModifyBitrhdayPresenterImpl createPresenter() {
        return new ModifyBitrhdayPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(true, getWindow());
        mBirthday = SpUtils.getInstance().getString("birthday", "");
        // A stored "birthday" starts with "yyyy-MM-dd"; with none stored the two fields stay as laid
        // out until a date is picked.
        if (!TextUtils.isEmpty(mBirthday)) {
            // For a stored "1990-05-20 00:00:00" this shows "1990" and "05-20".
            mYearValue.setText(mBirthday.substring(0, 4));
            mSelectDate.setText(mBirthday.substring(5, 10));
        }

        String sex = SpUtils.getInstance().getString("sex", "");
        // Any stored sex other than the woman string, including an empty one, gets the male icon.
        if (sex.equals(MyApp.getContext().getString(R.string.woman))) {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.data_female_nor));
        } else {
            mFemale.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.data_male_nor));
        }

        initToolbar();
        initTimePicker();
    }

    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mTvTitle.setText(R.string.person_modify_birthday);
        mBtnSave.setVisibility(View.VISIBLE);
        mBtnSave.setText(R.string.save);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        mRulerYear.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The float is truncated, so 1990.7 becomes "1990".
                mYear = (int) value + "";
                mYearValue.setText(mYear);
            }
        });
        // Parses the same year prefix again; with no stored birthday the ruler starts at 1998, as at
        // registration.
        int userYear = TextUtils.isEmpty(mBirthday) ? 1998 : Integer.parseInt(mBirthday.substring(0, 4));

        mRulerYear.setValue(userYear, 1900, 2018, 1);
    }

    @OnClick({R.id.btn_save, R.id.select_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:// 点击保存
                // The save body runs only when isFastClick returns true.
                if (ButtonClickUtils.isFastClick()) {
                    // Saving needs both a newly picked month-day and a ruler-chosen year, and a
                    // date other than the stored one.
                    if (TextUtils.isEmpty(mModifyTime) || mBirthday.startsWith(mYear + "-" + mModifyTime) || TextUtils.isEmpty(mYear)) {
                        ToastUtil.showToast(MyApp.getContext().getString(R.string.please_fill_in_your_birthday));
                        return;
                    }
                    //提交修改的生日
                    String birthday = mYear + "-" + mModifyTime + " 00:00:00";
                    mPresenter.editUserBirthday(birthday);
                }
                break;
            case R.id.select_date:// 选择时间对话框
                // Opens the picker built in initTimePicker; its confirmed choice updates
                // mModifyTime.
                pvTime.show(view);
                break;
        }
    }


    /**
     * Builds a picker bounded from 1 January 2013 to 31 December 2020 whose choice is only shown
     * in a toast. The built picker is not kept in a field.
     */
    private void selectDate() {
        // 时间选择器 ，自动聚焦当前时间

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2020, 11, 31);


        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ToastUtil.showToast(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Builds the dialog picker with only the month and day columns shown; the six type flags
        // run from year to second. A confirmed choice sets mModifyTime and the date text, and the
        // change listener does nothing.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mModifyTime = getTime(date);
                mSelectDate.setText(mModifyTime);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setTitleText(MyApp.getContext().getString(R.string.person_date))
                .setSubmitText(MyApp.getContext().getString(R.string.person_date_finish))
                .setCancelColor(MyApp.getContext().getResources().getColor(R.color.color_menu))
                .setSubmitColor(MyApp.getContext().getResources().getColor(R.color.color_menu))
                .setType(new boolean[]{false, true, true, false, false, false})
                .isDialog(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        // getDialog can return null, and in that case the picker keeps its default placement.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // The container is full width and aligned to the bottom, and the dialog window gets a
            // slide animation.
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats only the month and day, using the default locale and time zone; 20 May gives
        // "05-20".
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(date);
    }
}
