/*
 * Supplies a ViewPager with one page per image URL, inflating a card layout for each page and
 * loading its URL into the card's ImageView with Glide, with a placeholder while loading and a
 * fallback image on error. setData replaces the URL list and notifies the pager. Because
 * getItemPosition returns POSITION_NONE, every existing page is treated as stale and rebuilt after
 * that notification. The page view itself is the key object, which isViewFromObject and
 * destroyItem rely on.
 */
package com.welrinor.welrinor2018.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;

import java.util.ArrayList;
import java.util.List;

public class HorizontalPagerAdapter extends PagerAdapter {
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Assigned again in the constructor and afterwards only cleared and refilled, so the adapter
     * keeps one list instance of its own.
     */
    private List<String> mPicUrl = new ArrayList<String>();

    public HorizontalPagerAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mPicUrl = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mPicUrl.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager destroy and recreate every page on
        // notifyDataSetChanged, so new URLs appear even at positions that already had a page.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added explicitly, so the same view can be both
        // attached and returned as the page key.
        View view = mLayoutInflater.inflate(R.layout.item_card_related_acupoint, container, false);
        setupItem(view, position);
        container.addView(view);
        return view;
    }

    private void setupItem(View view, int position) {
        ImageView img = (ImageView) view.findViewById(R.id.img_item);
        String url = mPicUrl.get(position);
        Glide.with(mContext).load(url).placeholder(R.mipmap.point_load).error(R.mipmap.point_empty).into(img);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works only because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setData(List<String> picUrl) {
        // Clearing and copying keeps the adapter's own list rather than the caller's; a null
        // argument makes addAll throw after the old URLs are already gone.
        mPicUrl.clear();
        mPicUrl.addAll(picUrl);
        notifyDataSetChanged();
    }
}
