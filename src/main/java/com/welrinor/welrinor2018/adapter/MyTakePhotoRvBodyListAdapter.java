/*
 * Lists body names in a RecyclerView and forwards row clicks to an OnItemClickListener, passing
 * the row's position and view. setData hands the adapter the list that BodysListItemHolder reads
 * on each bind, where it sets the name text and the row's selected state from the bean's select
 * flag. A click here changes no bean, so any change of selection has to be made in the list by
 * whoever holds it.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class MyTakePhotoRvBodyListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private MyTakePhotoRvBodyListAdapter.OnItemClickListener mOnItemClickListener;
    private ArrayList<BodyNameBean> mBodyNameBeens;


    public MyTakePhotoRvBodyListAdapter(Context context) {
        this.mContext = context;
        mBodyNameBeens = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_accpoint_left_list, parent, false);
        return new BodysListItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BodysListItemHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mBodyNameBeens.size();
    }

    /**
     * 设置数据
     *
     * @param bodyNameBeens
     */
    public void setData(ArrayList<BodyNameBean> bodyNameBeens) {
        // Keeps the caller's list itself, not a copy. Changes the caller makes afterwards, such as
        // toggling select flags, are what later binds read.
        this.mBodyNameBeens = bodyNameBeens;
    }


    class BodysListItemHolder extends RecyclerView.ViewHolder {
        private View mItemView;
        private BodyNameBean mBodyNameBean;
        private int mPosition;
        @BindView(R.id.tv_body_name)
        TextView mTvBodyName;

        BodysListItemHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mPosition holds the position from the most recent setData call on this
                    // holder, so the reported index follows the row it last showed.
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClickListener(mPosition,itemView);
                    }
                }
            });
        }

        public void setData(int position) {
            mPosition = position;
            mBodyNameBean = mBodyNameBeens.get(position);
            mTvBodyName.setText(mBodyNameBean.getBodyName());
            // Both branches are needed because holders are reused. Without the else, a row that
            // was once selected would stay highlighted when rebound to an unselected bean.
            if (mBodyNameBean.isSelect()) {
                mItemView.setSelected(true);
            } else {
                mItemView.setSelected(false);
            }
        }
    }

    /**
     * 点击事件方法
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(MyTakePhotoRvBodyListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }
}
