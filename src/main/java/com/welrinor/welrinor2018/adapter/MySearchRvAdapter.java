/*
 * Shows a list of strings, one per row, and reports the tapped row's position to the listener.
 * setData swaps in a new list reference without notifying the RecyclerView, so the caller must
 * follow it with a notify call. A tap is ignored while no listener is set.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrinor.welrinor2018.R;

import java.util.ArrayList;

/**
 * Search results: one name per row; a tap reports the row's position.
 */
public class MySearchRvAdapter extends RecyclerView.Adapter<MySearchRvAdapter.NameHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount works before setData is called.
     */
    private ArrayList<String> mNames = new ArrayList<String>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MySearchRvAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(ArrayList<String> names) {
        // Stores the caller's list itself, not a copy; later changes to that list appear after a
        // notify call.
        mNames = names;
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_name, parent, false));
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        holder.mTvName.setText(mNames.get(position));
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }

    class NameHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        NameHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_search_name);
            // Set once per holder at creation. getAdapterPosition is read at tap time, so it gives
            // the row's current position, or RecyclerView.NO_POSITION (-1) while the row is being
            // removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
