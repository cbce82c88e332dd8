/*
 * Wraps the given adapter in CycleAdapter, which reports COPIES times as many pages and maps each
 * wrapper position back to that position modulo the real count. This gives the pager a long run of
 * repeated pages in both directions. setCurrentItem turns a real index into the matching page of
 * the middle copy. getAdapter hands back the unwrapped adapter, so callers see the real page
 * count, and zero or one real page is passed through without copies.
 */
package com.welrinor.welrinor2018.widget.card;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewPager that cycles endlessly: the adapter's pages repeat, and page i of the adapter is
 * shown from a copy in the middle, so the user can swipe either way past the ends.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {
    private static final int COPIES = 200;
    private PagerAdapter mRealAdapter;

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mRealAdapter = adapter;
        super.setAdapter(adapter == null ? null : new CycleAdapter(adapter));
    }

    /** The adapter given to setAdapter (not the cycling wrapper). */
    @Override
    public PagerAdapter getAdapter() {
        return mRealAdapter;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toCycle(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toCycle(item), smoothScroll);
    }

    /** An adapter index (0..n-1) becomes the same page in the middle copy; pager positions pass. */
    private int toCycle(int item) {
        int n = mRealAdapter == null ? 0 : mRealAdapter.getCount();
        if (n <= 1 || item < 0 || item >= n) {
            return item;
        }
        // With 5 pages and item 2 this gives 5 * 100 + 2 = 502, and 502 % 5 is 2 again, leaving
        // about 500 pages of room on each side.
        return n * (COPIES / 2) + item;
    }

    private static class CycleAdapter extends PagerAdapter {
        private final PagerAdapter mReal;

        CycleAdapter(PagerAdapter real) {
            mReal = real;
            // Forwards the real adapter's change notifications so the wrapper's count and pages
            // refresh along with it.
            mReal.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int real(int position) {
            int n = mReal.getCount();
            // An empty real adapter leaves the position unchanged instead of taking a modulo by
            // zero.
            return n == 0 ? position : position % n;
        }

        @Override
        public int getCount() {
            int n = mReal.getCount();
            // Zero or one page is passed through uncopied; from two pages up the count is n * 200.
            return n <= 1 ? n : n * COPIES;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mReal.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            mReal.destroyItem(container, real(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return mReal.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return mReal.getItemPosition(object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mReal.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mReal.finishUpdate(container);
        }
    }
}
