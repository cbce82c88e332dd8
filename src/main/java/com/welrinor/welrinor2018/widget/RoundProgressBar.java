/*
 * Draws a progress ring in the top-left square of the view: a full background circle, a clockwise
 * arc from twelve o'clock for the stored progress, and the percentage as centred text. setProgress
 * clamps the value into 0..100, stores it in a volatile field and asks for a redraw with
 * postInvalidate, which is what lets it run off the UI thread.
 */
package com.welrinor.welrinor2018.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.welrinor.welrinor2018.R;

/**
 * A ring showing progress out of 100, with the percentage in its middle. setProgress may be
 * called from any thread.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;
    private volatile int mProgress;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // For example 150 is stored as 100 and -5 as 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        postInvalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 10 * density;
        float size = Math.min(getWidth(), getHeight());
        // Insetting by half the stroke keeps the whole stroke inside the square of side size.
        mOval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_sleep_ring));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_62d4d9));
        // -90 degrees is the top; 360f makes the sweep a float, so progress 25 sweeps 90 degrees
        // and 33 sweeps 118.8.
        canvas.drawArc(mOval, -90, 360f * mProgress / MAX, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_333));
        mPaint.setTextSize(24 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(mProgress + "%", size / 2, size / 2 - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
