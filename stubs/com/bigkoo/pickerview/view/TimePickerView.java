// Stand-in for the Android-PickerView library, which is not on Maven Central: a dialog with a
// title bar (cancel / title / submit) and one NumberPicker column per enabled date field.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOUR = 3;
    private static final int MINUTE = 4;
    private static final int SECOND = 5;

    private final OnTimeSelectListener mSelectListener;
    private final OnTimeSelectChangeListener mChangeListener;
    private final Calendar mCalendar = Calendar.getInstance();
    /** The column for each field, or null when the field is not shown. */
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Dialog mDialog;
    private final LinearLayout mContainer;
    private View mClickView;

    public TimePickerView(TimePickerBuilder builder) {
        Context context = builder.context;
        mSelectListener = builder.timeSelectListener;
        mChangeListener = builder.timeSelectChangeListener;

        // Only the years of startDate and endDate bound the columns in this stub; months, days and
        // times at the ends of the range are not limited, unlike the real picker, which also
        // clamps those columns to the range.
        int startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        if (endYear < startYear) {
            endYear = startYear;
        }
        if (builder.date != null) {
            mCalendar.setTimeInMillis(builder.date.getTimeInMillis());
        }
        int year = Math.max(startYear, Math.min(endYear, mCalendar.get(Calendar.YEAR)));
        mCalendar.set(Calendar.YEAR, year);

        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeText(context, builder.cancelText, builder.cancelColor);
        TextView title = makeText(context, builder.titleText, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView submit = makeText(context, builder.submitText, builder.submitColor);
        titleBar.addView(cancel, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        int[] mins = {startYear, 1, 1, 0, 0, 0};
        int[] maxs = {endYear, 12, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] values = {year, mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH),
                mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE),
                mCalendar.get(Calendar.SECOND)};
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
                if (mChangeListener != null) {
                    mChangeListener.onTimeSelectChanged(mCalendar.getTime());
                }
            }
        };
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(mins[i]);
            picker.setMaxValue(maxs[i]);
            picker.setValue(values[i]);
            picker.setOnValueChangedListener(onChange);
            mPickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            String label = builder.labels[i];
            if (label != null && label.length() > 0) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(Color.BLACK);
                labelView.setPadding(0, 0, dp(context, 8), 0);
                columns.addView(labelView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        mContainer.addView(columns, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The container sits in a FrameLayout so callers can give it FrameLayout.LayoutParams.
        FrameLayout root = new FrameLayout(context);
        root.addView(mContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // The picker here is always a Dialog. The real library shows it as a panel over the
        // activity's content unless isDialog was set, and with isCenterLabel it shows each label
        // only on the centre row, whereas here every label is a fixed TextView beside its column.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readPickers();
                if (mSelectListener != null) {
                    mSelectListener.onTimeSelect(mCalendar.getTime(), mClickView);
                }
                mDialog.dismiss();
            }
        });
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static TextView makeText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = dp(context, 12);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private int valueOf(int field, int calendarField, int offset) {
        return mPickers[field] != null ? mPickers[field].getValue() : mCalendar.get(calendarField) + offset;
    }

    /** Copies the columns into mCalendar, keeping the day within the chosen month. */
    private void readPickers() {
        int year = valueOf(YEAR, Calendar.YEAR, 0);
        int month = valueOf(MONTH, Calendar.MONTH, 1) - 1;
        int day = valueOf(DAY, Calendar.DAY_OF_MONTH, 0);
        Calendar firstOfMonth = Calendar.getInstance();
        firstOfMonth.clear();
        firstOfMonth.set(year, month, 1);
        int maxDay = firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.min(day, maxDay);
        if (mPickers[DAY] != null) {
            mPickers[DAY].setMaxValue(maxDay);
            mPickers[DAY].setValue(day);
        }
        mCalendar.set(year, month, day, valueOf(HOUR, Calendar.HOUR_OF_DAY, 0),
                valueOf(MINUTE, Calendar.MINUTE, 0), valueOf(SECOND, Calendar.SECOND, 0));
    }

    /** Shows the picker; v is handed back to OnTimeSelectListener.onTimeSelect on submit. */
    public void show(View v) {
        mClickView = v;
        mDialog.show();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }
}
