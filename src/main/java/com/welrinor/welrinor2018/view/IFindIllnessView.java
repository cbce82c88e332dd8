/*
 * Exposes a search field, a search button, a list, a quick index bar and letter and hint labels,
 * and receives a list of disease beans.
 */
package com.welrinor.welrinor2018.view;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welrinor.welrinor2018.model.bean.response.DiseaseBean;
import com.welrinor.welrinor2018.widget.QuickIndexBar;

import java.util.List;

public interface IFindIllnessView {

    TextView getTvRightSearch();

    ListView getListview();

    EditText getEditText();

    /**
     * Delivers loaded disease beans so the implementer can fill its list.
     */
    void success(List<DiseaseBean> data);

    QuickIndexBar getQuickIndexBar();

    TextView getTvLetter();

    TextView getTvHint();
}
