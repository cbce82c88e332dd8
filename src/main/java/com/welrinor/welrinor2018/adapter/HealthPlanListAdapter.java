/*
 * Binds plans to rows in a RecyclerView, showing each plan's name and a picture loaded by Glide,
 * with a fallback image if loading fails. Tapping a row hands that row's plan to the listener
 * given at construction. The list is held by reference, so the caller's changes show after a
 * notify call.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.model.bean.response.DataHealthPlanBean;

import java.util.List;

/**
 * Recommended plans of one health type: cover and name per row.
 */
public class HealthPlanListAdapter extends RecyclerView.Adapter<HealthPlanListAdapter.Holder> {

    private final Context mContext;
    private final List<DataHealthPlanBean> mPlans;
    private final OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(DataHealthPlanBean plan);
    }

    public HealthPlanListAdapter(Context context, List<DataHealthPlanBean> plans, OnItemClickListener listener) {
        mContext = context;
        mPlans = plans;
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_health_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Declared final so the click listener captures this row's plan. Rebinding a recycled
        // holder replaces the listener, so a tap always reports the plan currently shown.
        final DataHealthPlanBean plan = mPlans.get(position);
        holder.name.setText(plan.getPlanName());
        // plan_default_cover_2 is shown when loading the picture fails.
        Glide.with(mContext).load(plan.getPlanPic()).error(R.mipmap.plan_default_cover_2).into(holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(plan);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data arrives.
        return mPlans == null ? 0 : mPlans.size();
    }

    /**
     * Holds the two child views so findViewById runs once per inflated row rather than on every
     * bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            pic = (ImageView) itemView.findViewById(R.id.iv_health_plan_pic);
            name = (TextView) itemView.findViewById(R.id.tv_health_plan_name);
        }
    }
}
