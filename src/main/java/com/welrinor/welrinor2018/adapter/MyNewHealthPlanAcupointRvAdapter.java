/*
 * Lists acupoint names for a health plan in a RecyclerView. Each row's name TextView is marked
 * selected when its bean reports isSelect. Row taps go to OnItemClickListener with the position
 * saved at the last bind. setData copies into the adapter's own list without notifying, so the
 * caller must trigger the refresh. setAllData only stores the given reference.
 */
package com.welrinor.welrinor2018.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.AcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;

import java.util.ArrayList;
import java.util.List;

public class MyNewHealthPlanAcupointRvAdapter extends RecyclerView.Adapter {
    private BaseActivity mContext;
    private List<AcupointListBean> mAcupointListBeen;
    private OnItemClickListener mItemClickListener;
    private List<DataGetAccupointsBean> mAllData;

    public MyNewHealthPlanAcupointRvAdapter(BaseActivity context) {
        this.mContext = context;
        // Only this list is created here; mAllData stays null until setAllData is called.
        this.mAcupointListBeen = new ArrayList<AcupointListBean>();
    }

    public void setData(List<AcupointListBean> acupointListBeen) {
        // Copying keeps the adapter's own list; a null argument makes addAll throw after the list
        // is already cleared.
        mAcupointListBeen.clear();
        mAcupointListBeen.addAll(acupointListBeen);
    }

    public void setAllData(List<DataGetAccupointsBean> allData) {
        mAllData = allData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_hp_accupoint,
                null);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setItemData(position);
    }

    @Override
    public int getItemCount() {
        // No null check is needed because the list is created in the constructor and only cleared
        // and refilled.
        return mAcupointListBeen.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 自定义ViewHolder
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        TextView mTvAccpointName;
        private int mPosition;

        ItemHolder(View view) {
            super(view);

            mTvAccpointName = (TextView) view.findViewById(R.id.tv_acupoint_name_plan);
            // Set once per holder; it reads mPosition at tap time, so it reports the position from
            // the latest setItemData.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(mPosition);
                    }
                }
            });
        }

        public void setItemData(int position) {
            // Saved so the click listener reports the row this holder currently shows.
            mPosition = position;
            AcupointListBean acupointListBean = mAcupointListBeen.get(position);
            mTvAccpointName.setText(acupointListBean.getAcupointName());
            // Both branches set the state because holders are reused; without the else branch a
            // recycled row would stay selected. Example: a bean with isSelect true leaves the name
            // view selected, and a later bind of an unselected bean clears it.
            if (acupointListBean.isSelect()) {
                mTvAccpointName.setSelected(true);
            } else {
                mTvAccpointName.setSelected(false);
            }
        }

    }
}
