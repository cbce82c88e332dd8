/*
 * Shows the user's health plans in a RecyclerView, each row inside a SwipeLayout that exposes a
 * delete menu. setData copies the plan list and notifies. Each bind fills the cover image, a
 * status badge chosen by planStatus, the plan name, the acupoint count and a progress line
 * formatted through StringHelper.ls. Taps on the row container go to onItemClick with the view and
 * position. Taps on the delete menu go to onClickDelete, then the row's SwipeLayout is scrolled.
 * Both use the position saved at the last bind.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.model.bean.response.UserHealthplanRowsBean;
import com.welrinor.welrinor2018.utils.StringHelper;
import com.welrinor.welrinor2018.widget.RoundImageView;
import com.welrinor.welrinor2018.widget.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyHealthPlanListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The adapter's own list: created once and only cleared and refilled by setData.
     */
    private List<UserHealthplanRowsBean> mDatas;
    private OnItemClickListener mOnItemClickListener;


    public MyHealthPlanListAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<UserHealthplanRowsBean>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setData(List<UserHealthplanRowsBean> planList) {
        mDatas.clear();
        // Copying means later changes to planList do not reach the adapter; a null argument makes
        // addAll throw after the old rows are already cleared.
        mDatas.addAll(planList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickLitener) {
        this.mOnItemClickListener = onItemClickLitener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder with findViewById, so each rebind of a recycled
         * holder reuses the same references.
         */
        SwipeLayout swipeLayout;
        RelativeLayout mRlItemContainer;
        TextView mTvPlanName;
        TextView mTvPlanDoing;
        TextView mTvAcupointNum;
        RoundImageView mCoverImageView;
        ImageView mStateImageView;
        TextView mTvInvalid;
        TextView menu_delete;
        private int mPosition;

        private MyViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            mRlItemContainer = (RelativeLayout) itemView.findViewById(R.id.rl_item_container);
            mTvPlanName = (TextView) itemView.findViewById(R.id.tv_plan_name);
            mTvPlanDoing = (TextView) itemView.findViewById(R.id.tv_plan_doing);
            mTvAcupointNum = (TextView) itemView.findViewById(R.id.tv_acupoint_num);
            mCoverImageView = (RoundImageView) itemView.findViewById(R.id.image_show_site);
            mStateImageView = (ImageView) itemView.findViewById(R.id.plan_state);
            mTvInvalid = (TextView) itemView.findViewById(R.id.tv_invalid);
            menu_delete = (TextView) itemView.findViewById(R.id.swipemenu);

            // Installed once per holder; it reads mPosition at tap time, so it reports the row
            // most recently bound to this holder.
            mRlItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, mPosition);
                    }
                }
            });
        }

        public void setData(int position) {
            // Saved before the empty check, so the delete listener installed below still has a
            // position when the list is empty.
            mPosition = position;
            // With an empty list the row's contents are left as they were and only the delete
            // listener is set.
            if (mDatas.size() != 0) {
                UserHealthplanRowsBean userHealthplanRowsBean = mDatas.get(position);
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // shows the bundled default cover instead of calling Glide.
                if (!TextUtils.isEmpty(userHealthplanRowsBean.getPlanPic())) {
                    Glide.with(mContext).load(userHealthplanRowsBean.getPlanPic()).into(mCoverImageView);
                } else {
                    mCoverImageView.setImageResource(R.mipmap.plan_default_cover_2);
                }
                int planStatus = userHealthplanRowsBean.getPlanStatus();
                // Status mapping: 0, 1 and 2 show the badge with the not-started, in-progress or
                // complete image and hide the invalid label; 3 hides the badge and shows the
                // label. Example: status 1 gives a visible badge with plan_during and a hidden
                // label. Any other value changes neither view, so a recycled holder keeps what its
                // previous bind set.
                if (planStatus == 0) {
                    mStateImageView.setVisibility(View.VISIBLE);
                    mStateImageView.setImageResource(R.mipmap.plan_not);
                    mTvInvalid.setVisibility(View.INVISIBLE);
                } else if (planStatus == 1) {
                    mStateImageView.setVisibility(View.VISIBLE);
                    mStateImageView.setImageResource(R.mipmap.plan_during);
                    mTvInvalid.setVisibility(View.INVISIBLE);
                } else if (planStatus == 2) {
                    mStateImageView.setVisibility(View.VISIBLE);
                    mStateImageView.setImageResource(R.mipmap.plan_complete);
                    mTvInvalid.setVisibility(View.INVISIBLE);
                } else if (planStatus == 3) {
                    mStateImageView.setVisibility(View.INVISIBLE);
                    mTvInvalid.setVisibility(View.VISIBLE);
                }
                mTvPlanName.setText(userHealthplanRowsBean.getPlanName());
                // The plan's acupoint count is the only format argument for the count string.
                mTvAcupointNum.setText(StringHelper.ls(R.string.make_plan_total_acupoint_count, userHealthplanRowsBean.getAcupointNum()));
                // Passes the days already done, the total days and the percentage, in that order,
                // to the progress format string.
                mTvPlanDoing.setText(StringHelper.ls(R.string.user_plan_details_already_day,
                        userHealthplanRowsBean.getPlanAlreadyDay(), userHealthplanRowsBean.getPlanTotalDay(), userHealthplanRowsBean.getPlanAlreadyPercent()));
            }
            // A new listener is set on every bind, replacing the previous one, so it always reads
            // this holder's current mPosition.
            menu_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The callback runs before the swipe scroll, and both steps are skipped
                        // when no listener is set, so with no listener a tap on delete does
                        // nothing.
                        mOnItemClickListener.onClickDelete(mPosition);
                        swipeLayout.SimulateScroll(1);
                    }
                }
            });
        }
    }

    /**
     * Callers implement both methods: one for a tap on the row body, one for a tap on the swipe
     * delete menu.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onClickDelete(int position);
    }
}
