/*
 * Exposes the search EditText, the result RecyclerView and an empty-state layout, and receives the
 * list of acupoint beans a search returns.
 */
package com.welrinor.welrinor2018.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrinor.welrinor2018.model.bean.response.AcupointListBean;

import java.util.List;

public interface ISearchAcupointView {

    void success(List<AcupointListBean> list);

    LinearLayout getLinearLayoutEmpty();

    RecyclerView getRecyclerView();

    EditText getEditText();
}
