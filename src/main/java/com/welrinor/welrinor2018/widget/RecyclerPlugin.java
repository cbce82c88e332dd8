package com.welrinor.welrinor2018.widget;

import android.support.v7.widget.RecyclerView;

import com.welrinor.welrinor2018.adapter.LoadMoreAdapter;

/**
 * Adds paging to a RecyclerView: its adapter is wrapped in a LoadMoreAdapter whose footer asks
 * for the next page while more data is expected and no request is running.
 */
public class RecyclerPlugin implements LoadMoreAdapter.OnLoadMoreListener {

    public LoadMoreAdapter loadMoreAdapter;
    private final LoadMoreAdapter.OnLoadMoreListener mListener;
    private boolean mNowRequest;

    public RecyclerPlugin(RecyclerView recyclerView, RecyclerView.Adapter adapter, LoadMoreAdapter.OnLoadMoreListener listener) {
        mListener = listener;
        loadMoreAdapter = new LoadMoreAdapter(adapter);
        loadMoreAdapter.setOnLoadMoreListener(this);
        recyclerView.setAdapter(loadMoreAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!mNowRequest && mListener != null) {
            mNowRequest = true;
            mListener.onLoadMoreRequested();
        }
    }

    public boolean getHasFooter() {
        return loadMoreAdapter.hasFooter();
    }

    public void setNowRequest(boolean nowRequest) {
        mNowRequest = nowRequest;
    }

    public void setHasMoreData(boolean hasMoreData) {
        loadMoreAdapter.setHasFooter(hasMoreData);
    }
}
