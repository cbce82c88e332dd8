package com.welrinor.welrinor2018.adapter;

/**
 * The load-more end of a paged list: the listener it holds is asked for the next page.
 */
public class LoadMoreAdapter {

    private OnLoadMoreListener mOnLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }
}
