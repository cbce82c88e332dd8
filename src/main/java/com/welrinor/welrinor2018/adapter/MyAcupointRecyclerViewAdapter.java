/*
 * Lists acupoints in a RecyclerView, each row showing the acupoint name and its body-part name in
 * parentheses. Clicking a row records an event through ZhuGeEventUtils with the acupoint name,
 * then opens a MyDialogFragment built from the acupoint's picture. setData copies the given list
 * into the adapter's own list without notifying, so the caller must trigger the refresh.
 */
package com.welrinor.welrinor2018.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.AcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;
import com.welrinor.welrinor2018.utils.ZhuGeEventUtils;
import com.welrinor.welrinor2018.widget.MyDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAcupointRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Typed as BaseActivity because the click handler needs getSupportFragmentManager to show the
     * dialog, and also passes it to the event call.
     */
    private BaseActivity mContext;

    private List<AcupointListBean> mAcupointListBeen;
    private OnItemClickListener mItemClickListener;
    private List<DataGetAccupointsBean> mAllData;

    public MyAcupointRecyclerViewAdapter(BaseActivity context) {
        this.mContext = context;
        this.mAcupointListBeen = new ArrayList<AcupointListBean>();
        mAllData=new ArrayList<DataGetAccupointsBean>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_accupoint, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).setItemData(position);
    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor and only cleared and refilled, so in practice the
        // size is returned.
        return mAcupointListBeen == null ? 0 : mAcupointListBeen.size();
    }


    public void setData(List<AcupointListBean> acupointListBeen) {
        // Copying keeps the adapter's own list instance; no notify is sent here.
        mAcupointListBeen.clear();
        mAcupointListBeen.addAll(acupointListBeen);
    }

    public void setAllData(List<DataGetAccupointsBean> allData) {
        mAllData=allData;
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

        @BindView(R.id.tv_accpoint_name)
        TextView mTvAccpointName;
        @BindView(R.id.tv_s_part)
        TextView mTvSPart;
        private int mPosition;
        private AcupointListBean mAcupointBean;
        private AcupointListBean mAcupointListBean;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The event value is read from mAcupointBean at click time, so it reflects the
                    // bean stored by the most recent setItemData on this holder.
                    ZhuGeEventUtils.addEvent(mContext, "找穴位-点击穴位", "acupointName", mAcupointBean.getAcupointName());
                    MyDialogFragment myDialogFragment =
                            MyDialogFragment.newInstance(mAcupointBean.getAcupointPic());
                    // Shown with an empty tag, so a new dialog is added on each click.
                    myDialogFragment.show(mContext.getSupportFragmentManager(), "");
                }
            });
        }

        public void setItemData(int position) {
            // Kept in a field so the click listener, set once in the constructor, can reach the
            // bean of the row currently bound.
            mAcupointBean = mAcupointListBeen.get(position);
            mTvAccpointName.setText(mAcupointBean.getAcupointName());
            // Example: a body-part name of Head displays as (Head); a null name becomes (null)
            // through string concatenation.
            mTvSPart.setText("(" + mAcupointBean.getBodyPartName() + ")");
        }

    }
}
