package com.welrinor.welrinor2018.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose clickable spans take taps while the rest of the text does not.
 */
public class PartClickableTextView extends TextView {

    public PartClickableTextView(Context context) {
        this(context, null);
    }

    public PartClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
