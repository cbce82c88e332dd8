package com.welrinor.welrinor2018.widget.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in the given colour, without underline.
 */
public abstract class SpannableClickable extends ClickableSpan {

    private final int mTextColor;

    public SpannableClickable(int textColor) {
        mTextColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mTextColor);
        ds.setUnderlineText(false);
    }
}
