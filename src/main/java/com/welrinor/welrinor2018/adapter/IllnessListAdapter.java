/*
 * Lists diseases in a ListView with letter headers. mLetters runs parallel to mDiseases: entry i
 * is the letter of disease i, so both lists must be the same length. A row shows its header only
 * when its letter differs from the row before it, so the data must be grouped by letter.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.model.bean.response.DiseaseBean;

import java.util.List;

/**
 * Diseases in letter order; the first row of each letter shows that letter above the name.
 */
public class IllnessListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DiseaseBean> mDiseases;
    private List<String> mLetters;

    public IllnessListAdapter(Context context, List<DiseaseBean> diseases, List<String> letters) {
        mContext = context;
        mDiseases = diseases;
        mLetters = letters;
    }

    @Override
    public int getCount() {
        return mDiseases.size();
    }

    @Override
    public DiseaseBean getItem(int position) {
        return mDiseases.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the disease id, so a click callback's id parameter identifies the disease
        // directly.
        return mDiseases.get(position).getDiseaseId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_illness, parent, false);
        }
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_illness_letter);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_illness_name);
        String letter = mLetters.get(position);
        // For example, letters [A, A, B] show headers on rows 0 and 2 and hide the header on row
        // 1. Visibility is set on every bind because a recycled row keeps its previous state.
        boolean first = position == 0 || !letter.equals(mLetters.get(position - 1));
        tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        tvLetter.setText(letter);
        tvName.setText(mDiseases.get(position).getDiseaseName());
        return convertView;
    }
}
