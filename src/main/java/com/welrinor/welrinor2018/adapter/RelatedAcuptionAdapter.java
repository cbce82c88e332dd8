/*
 * Feeds a RecyclerView of related acupoint cards. Each item is a string that Glide uses as an
 * image source and shows in a RoundImageView. setData swaps in the list that both getItemCount and
 * each CardViewHolder bind read from.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.widget.card.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联穴位卡片
 */
public class RelatedAcuptionAdapter extends RecyclerView.Adapter {
    private static final String TAG = "RelatedAcuptionAdapter";
    private Context mContext;
    /**
     * Starts empty, so the list shows no cards until setData supplies one.
     */
    private List<String> mRelatedAcupointAllData;

    public RelatedAcuptionAdapter(Context context) {
        this.mContext = context;
        mRelatedAcupointAllData = new ArrayList<String>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_related_acupoint, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CardViewHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return mRelatedAcupointAllData.size();
    }

    /**
     * 设置数据
     *
     * @param relatedAcupointAllData
     */
    public void setData(List<String> relatedAcupointAllData) {
        // Stores the caller's list itself, not a copy, so later changes to that list change what
        // the adapter counts and binds.
        this.mRelatedAcupointAllData = relatedAcupointAllData;
    }



    public class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item)
        RoundImageView mCardRelatedAcupoint;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(int position) {
            // Each bind starts a new Glide request into the same image view, replacing any load
            // still pending for the card it showed before.
            String acupointUrl = mRelatedAcupointAllData.get(position);
            Glide.with(mContext).load(acupointUrl).into(mCardRelatedAcupoint);
        }

    }


}
