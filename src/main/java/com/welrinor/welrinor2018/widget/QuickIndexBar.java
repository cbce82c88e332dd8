/*
 * Draws 27 index letters in equal cells down the view's height and turns touches into letter
 * callbacks. onTouchEvent maps the finger's y to a cell index and keeps it in mTouchIndex. It
 * calls onLetterUpdate only when the cell changes. Lifting or cancelling resets the index and
 * calls onLetterUp. The listener may be null, in which case touches are still consumed.
 */
package com.welrinor.welrinor2018.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the letters A-Z and #; touching or sliding over it reports the letter under the
 * finger, and lifting the finger reports the end.
 */
public class QuickIndexBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 while no finger is down, so the first DOWN always reports a letter; later touches in the
     * same cell are not reported again.
     */
    private int mTouchIndex = -1;
    private OnLetterUpdateListener mListener;

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);

        void onLetterUp();
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.rgb(0x1B, 0x8A, 0x90));
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            // Centres each glyph in its cell: ascent is negative, so subtracting half of ascent
            // plus descent moves the baseline down until the text's middle sits on the cell's
            // middle.
            float y = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Scales y to the 27 cells: with height 540 and y 300, 300 * 27 / 540 = 15, the
                // letter P. The height is floored at 1 so an unlaid view never divides by zero,
                // and the clamp below keeps a finger dragged past either end on A or #.
                int index = (int) (event.getY() * LETTERS.length / Math.max(1, getHeight()));
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mTouchIndex) {
                    mTouchIndex = index;
                    if (mListener != null) {
                        mListener.onLetterUpdate(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchIndex = -1;
                if (mListener != null) {
                    mListener.onLetterUp();
                }
                break;
            default:
                break;
        }
        // Consuming every event, DOWN included, keeps the following MOVE and UP events coming to
        // this view.
        return true;
    }
}
