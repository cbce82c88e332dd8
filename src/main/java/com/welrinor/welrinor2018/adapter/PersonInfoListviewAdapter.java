/*
 * Backs a ListView of user profile rows, where each row pairs a fixed label from personTabData
 * with the value at the same index in mData. Row 0 shows its value as an image, loaded by Glide
 * and cropped to a circle. Every other row shows its value as text. Row views are reused through a
 * ViewHolder stored in each view's tag.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.widget.GlideCircleTransform;

import java.util.ArrayList;

/**
 * 用户信息列表适配器
 */
public class PersonInfoListviewAdapter extends BaseAdapter {
    /**
     * Value i belongs to label i, and entry 0 is the image source passed to Glide. getCount uses
     * this list's size, so the list should not hold more entries than personTabData has labels.
     */
    private ArrayList<String> mData;
    private Context mContext;
    /**
     * Eight labels, resolved through MyApp's context each time an adapter is built. Their order
     * decides which mData index each row shows.
     */
    private String[] personTabData = {MyApp.getContext().getString(R.string.person_photo),
            MyApp.getContext().getString(R.string.person_nickname),
            MyApp.getContext().getString(R.string.person_sex),
            MyApp.getContext().getString(R.string.person_phone),
            MyApp.getContext().getString(R.string.person_laiai_num),
            MyApp.getContext().getString(R.string.person_birthday),
            MyApp.getContext().getString(R.string.person_height),
            MyApp.getContext().getString(R.string.person_weight)};

    public PersonInfoListviewAdapter(ArrayList<String> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // A new view gets its ViewHolder stored as its tag, so that when the view is reused
            // the else branch can skip the id lookups.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_person_info, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mPersonInfo.setText(personTabData[i]);
        // Row 0 shows the image view and hides the text. If the load fails, the
        // default_avatar_small image is shown instead.
        if (i == 0) {
            viewHolder.mListTab.setVisibility(View.VISIBLE);
            viewHolder.mListTv.setVisibility(View.GONE);
            RequestManager requestManager = Glide.with(MyApp.getContext());
            requestManager.load(mData.get(i))
                    .transform(new GlideCircleTransform(MyApp.getContext()))
                    .error(R.mipmap.default_avatar_small)
                    .into(viewHolder.mListTab);
        } else {
            // INVISIBLE instead of GONE keeps the image's space in text rows. Both views are reset
            // here because a reused view may last have been row 0.
            viewHolder.mListTab.setVisibility(View.INVISIBLE);
            viewHolder.mListTv.setVisibility(View.VISIBLE);
            viewHolder.mListTv.setText(mData.get(i));
        }
        return view;
    }

    static
    class ViewHolder {
        @BindView(R.id.person_info)
        TextView mPersonInfo;
        @BindView(R.id.list_tab)
        ImageView mListTab;
        @BindView(R.id.list_tv)
        TextView mListTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
