package com.welrinor.welrinor2018.widget.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The acupoint cards' picture view, with rounded corners like the other pictures.
 */
public class RoundImageView extends com.welrinor.welrinor2018.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
