/*
 * Exposes a RecyclerView and a photo-frame ImageView to its caller.
 */
package com.welrinor.welrinor2018.view;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

public interface ITakePhotoView {

    RecyclerView getRecyclerView();

    ImageView getIvPhotoFrame();
}
