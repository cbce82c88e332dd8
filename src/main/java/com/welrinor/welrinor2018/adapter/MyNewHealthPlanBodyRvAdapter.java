/*
 * Shows a RecyclerView list of body names with one row per BodyNameBean, and keeps one selected
 * entry. setData copies beans into the adapter's own list. Each ItemHolder then binds its row's
 * name and selected state from the bean at its position. A row click resets every bean's select
 * flag so that only the clicked position is true, then passes that position and view to the
 * registered OnItemClickListener.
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
import java.util.List;

public class MyNewHealthPlanBodyRvAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Owned by the adapter and assigned only in the constructor. setData refills it in place, so
     * later edits to the caller's list do not reach it.
     */
    private List<BodyNameBean> mBodyNameBeens;
    private MyNewHealthPlanBodyRvAdapter.OnItemClickListener mOnItemClickListener;

    public MyNewHealthPlanBodyRvAdapter(Context context) {
        this.mContext = context;
        mBodyNameBeens = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false takes layout params from parent while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_hp_body_name, parent, false);
        return new MyNewHealthPlanBodyRvAdapter.ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyNewHealthPlanBodyRvAdapter.ItemHolder) holder).setData(position);

    }

    @Override
    public int getItemCount() {
        return mBodyNameBeens.size();
    }

    /**
     * 设置数据
     *
     * @param bodyNameBeens 数据源
     */
    public void setData(List<BodyNameBean> bodyNameBeens) {
        // Clearing before addAll makes this a replace, not an append. A null argument makes addAll
        // throw after the old rows have already been removed.
        mBodyNameBeens.clear();
        mBodyNameBeens.addAll(bodyNameBeens);
    }

    /**
     * 点击事件方法
     *
     * @param onItemClickListener
     **/
    public void setOnItemClickListener(MyNewHealthPlanBodyRvAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, View view);
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_body_name_plan)
        TextView mTvBodyName;
        private View mItemView;
        private BodyNameBean mBodyNameBean;
        private int mPosition;

        ItemHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every bean's flag is cleared and set again only where the index equals this
                    // holder's mPosition. For example, with three beans and mPosition 1, beans 0
                    // and 2 end false, bean 1 ends true, and the listener fires once with 1.
                    for (int i = 0; i < mBodyNameBeens.size(); i++) {
                        BodyNameBean bodyNameBean = mBodyNameBeens.get(i);
                        bodyNameBean.setSelect(false);
                        if (mPosition == i) {
                            bodyNameBean.setSelect(true);
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClickListener(mPosition, view);
                            }
                        }
                    }

                }
            });
        }

        /**
         * Runs on each bind. It stores position for the click handler and sets the row's selected
         * state from the bean, so a reused holder does not keep a previous row's state.
         */
        public void setData(int position) {
            mPosition = position;
            mBodyNameBean = mBodyNameBeens.get(position);
            mTvBodyName.setText(mBodyNameBean.getBodyName());
            if (mBodyNameBean.isSelect()) {
                itemView.setSelected(true);
            } else {
                itemView.setSelected(false);
            }
        }
    }
}
