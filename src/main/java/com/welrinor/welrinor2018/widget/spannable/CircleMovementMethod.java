/*
 * Tracks one pressed ClickableSpan across a touch gesture. On DOWN it finds the span under the
 * finger and highlights it with a BackgroundColorSpan of the selector colour. On UP or CANCEL it
 * removes the highlight, and on UP over the same span it calls that span's onClick. The pressed
 * span and its highlight are instance fields, so one instance follows one gesture at a time.
 */
package com.welrinor.welrinor2018.widget.spannable;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Delivers taps to the ClickableSpan under the finger and paints the pressed span's background.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int mSelectorColor;
    private ClickableSpan mPressed;
    private BackgroundColorSpan mPressedBg;

    public CircleMovementMethod(int selectorColor) {
        mSelectorColor = selectorColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mPressed = spanAt(widget, buffer, event);
            if (mPressed != null) {
                mPressedBg = new BackgroundColorSpan(mSelectorColor);
                buffer.setSpan(mPressedBg, buffer.getSpanStart(mPressed), buffer.getSpanEnd(mPressed),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Returns false when no span was hit, so the event is reported as unhandled.
            return mPressed != null;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Kept in a local because clear nulls the field before the click check below.
            ClickableSpan pressed = mPressed;
            clear(buffer);
            if (pressed != null && action == MotionEvent.ACTION_UP && pressed == spanAt(widget, buffer, event)) {
                pressed.onClick(widget);
            }
            return pressed != null;
        }
        return mPressed != null;
    }

    private void clear(Spannable buffer) {
        if (mPressedBg != null) {
            buffer.removeSpan(mPressedBg);
        }
        mPressed = null;
        mPressedBg = null;
        Selection.removeSelection(buffer);
    }

    private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Turns view coordinates into layout coordinates by removing the total padding and adding
        // the text's scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // All spans touching that offset come back; when several overlap, the first in the array
        // is taken.
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
