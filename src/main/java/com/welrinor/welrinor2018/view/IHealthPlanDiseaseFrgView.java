/*
 * Exposes the single RecyclerView used by a health plan disease fragment.
 */
package com.welrinor.welrinor2018.view;

import android.support.v7.widget.RecyclerView;

public interface IHealthPlanDiseaseFrgView {

    RecyclerView getRRecyclerView();
}
