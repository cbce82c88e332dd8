/*
 * Exposes the acupoint and body RecyclerViews with their adapters and the container for added
 * acupoints. It receives the outcome of saving a new plan and other string messages.
 */
package com.welrinor.welrinor2018.view;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

public interface INewPlanView {

    RecyclerView getAcupointRecyclerView();

    RecyclerView getBodyRecyclerView();

    RecyclerView.Adapter getAcupointRvAdapter();

    RecyclerView.Adapter getBodyRvAdapter();

    LinearLayout getLlAddAcupointContainer();

    void saveNewPlanSuccess();

    void saveNewPlanFailure(String msg);

    /**
     * Separate from the save callbacks, these two carry a message for a successful response or for
     * an error result.
     */
    void success(String msg);

    void successOnErr(String msg);
}
