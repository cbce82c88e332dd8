/*
 * Shows body-part names in a RecyclerView, one row per BodyNameBean. A row is marked selected and
 * shows its indicator view when its bean reports isSelect. Rows report clicks through
 * OnLeftItemClickListener, passing the position recorded at the last bind. setData swaps in the
 * caller's list without notifying, so rows change only after the caller triggers a notify.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.model.bean.BodyNameBean;

import java.util.ArrayList;

public class MyAcupointBodyListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Holds the caller's list itself after setData, not a copy, so the caller's later edits to its
     * beans show on the next bind.
     */
    private ArrayList<BodyNameBean> mBodyNameBeens;
    private OnLeftItemClickListener mOnLeftItemClickListener;

    public MyAcupointBodyListAdapter(Context context) {
        mContext = context;
        mBodyNameBeens = new ArrayList<BodyNameBean>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_accpoint_left_list,
                parent, false);
        return new LeftItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LeftItemHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mBodyNameBeens.size();
    }

    public void setData(ArrayList<BodyNameBean> bodyNameBeens) {
        // Stores the reference and does not notify; a null argument would make the next
        // getItemCount throw.
        mBodyNameBeens = bodyNameBeens;
    }

    public void setOnLeftItemClickListener(OnLeftItemClickListener onLeftItemClickListener) {
        mOnLeftItemClickListener = onLeftItemClickListener;
    }

    public interface OnLeftItemClickListener {
        void onLeftItemClickListener(int position, View view);
    }

    /**
     * The two annotated views are filled by ButterKnife.bind in the constructor and are used by
     * setData, so binding must happen before any setData call.
     */
    class LeftItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_accpoint_big_part)
        TextView mTvAccpointBigPart;
        @BindView(R.id.view_selected)
        View mViewSelected;

        private View mItemView;
        private int mPosition;
        private BodyNameBean mBodyNameBean;

        LeftItemHolder(final View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLeftItemClickListener != null) {
                        // Passes mPosition saved by setData, which is the position at the last
                        // bind rather than one recomputed at click time.
                        mOnLeftItemClickListener.onLeftItemClickListener(mPosition, itemView);
                    }
                }
            });
        }

        public void setData(int position) {
            mPosition = position;
            mBodyNameBean = mBodyNameBeens.get(position);
            mTvAccpointBigPart.setText(mBodyNameBean.getBodyName());
            // Both branches set the state because holders are reused; without the else branch a
            // recycled row would keep the previous row's selection. Example: a bean at position 2
            // with isSelect true gives a selected item view and a visible indicator. INVISIBLE
            // keeps the indicator's space, so row layout does not shift.
            if (mBodyNameBean.isSelect()){
                mItemView.setSelected(true);
                mViewSelected.setVisibility(View.VISIBLE);
            }else{
                mItemView.setSelected(false);
                mViewSelected.setVisibility(View.INVISIBLE);
            }
        }
    }
}
