/*
 * Exposes the two RecyclerViews, left and right, that a screen lists its items in.
 */
package com.welrinor.welrinor2018.view;

import android.support.v7.widget.RecyclerView;

public interface IFindAcupointView {

    RecyclerView getLeftRecyclerView();

    RecyclerView getRightRecyclerView();
}
