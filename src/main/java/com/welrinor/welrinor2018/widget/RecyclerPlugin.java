package com.welrinor.welrinor2018.widget;

import com.welrinor.welrinor2018.adapter.LoadMoreAdapter;

/**
 * Paging state of a list: whether it still shows a load-more footer and whether a page request
 * is running.
 */
public class RecyclerPlugin {

    public LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter();
    private boolean mHasFooter = true;
    private boolean mNowRequest;

    public boolean getHasFooter() {
        return mHasFooter;
    }

    public void setNowRequest(boolean nowRequest) {
        mNowRequest = nowRequest;
    }

    public void setHasMoreData(boolean hasMoreData) {
        mHasFooter = hasMoreData;
    }
}
