// Stand-in for the zkk RulerView widget, which is not on Maven Central: a horizontal scale
// dragged under a centre line, snapping to the step and reporting the selected value.
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private float mMinValue = 0;
    private float mMaxValue = 100;
    private float mPer = 1;
    /** Current position in steps from mMinValue; fractional while dragging. */
    private float mPosition = 50;
    private float mLastX;
    private float mReported = Float.NaN;

    private final float mStepWidth;
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener mListener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStepWidth = 10 * density;
        mTickPaint.setColor(Color.GRAY);
        mTickPaint.setStrokeWidth(1 * density);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mIndicatorPaint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        mIndicatorPaint.setStrokeWidth(3 * density);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    /** Sets the scale and the selected value, then tells the listener the (snapped) value. */
    public void setValue(float selectedValue, float minValue, float maxValue, float per) {
        mMinValue = minValue;
        mMaxValue = Math.max(minValue, maxValue);
        mPer = per > 0 ? per : 1;
        mPosition = clamp((selectedValue - mMinValue) / mPer);
        mPosition = Math.round(mPosition);
        mReported = Float.NaN;
        notifyValue();
        invalidate();
    }

    private int stepCount() {
        return Math.round((mMaxValue - mMinValue) / mPer);
    }

    private float clamp(float position) {
        return Math.max(0, Math.min(stepCount(), position));
    }

    private float valueAt(int step) {
        return mMinValue + step * mPer;
    }

    private void notifyValue() {
        float value = valueAt(Math.round(mPosition));
        if (value != mReported) {
            mReported = value;
            if (mListener != null) {
                mListener.onValueChange(value);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float centerX = width / 2f;
        float shortTick = height / 4f;
        float longTick = height / 2f;
        int first = Math.max(0, (int) Math.floor(mPosition - centerX / mStepWidth) - 1);
        int last = Math.min(stepCount(), (int) Math.ceil(mPosition + centerX / mStepWidth) + 1);
        for (int i = first; i <= last; i++) {
            float x = centerX + (i - mPosition) * mStepWidth;
            boolean isLong = i % 10 == 0;
            canvas.drawLine(x, 0, x, isLong ? longTick : shortTick, mTickPaint);
            if (isLong) {
                float value = valueAt(i);
                String label = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
                canvas.drawText(label, x, longTick + mTextPaint.getTextSize() * 1.2f, mTextPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, longTick + shortTick / 2, mIndicatorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX;
                mLastX = event.getX();
                mPosition = clamp(mPosition - dx / mStepWidth);
                notifyValue();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPosition = Math.round(mPosition);
                notifyValue();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
