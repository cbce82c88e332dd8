package com.welrinor.welrinor2018.widget.card;

import android.view.View;

/**
 * Callbacks invoked when a page is transformed.
 */
public interface OnInfiniteCyclePageTransformListener {

    /**
     * Called before the page is transformed.
     *
     * @param page The page being transformed
     * @param position The position of the page
     */
    void onPreTransform(View page, float position);

    /**
     * Called after the page is transformed.
     *
     * @param page The page being transformed
     * @param position The position of the page
     */
    void onPostTransform(View page, float position);
}
