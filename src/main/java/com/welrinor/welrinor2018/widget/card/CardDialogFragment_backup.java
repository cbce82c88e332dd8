/*
 * Shows a full-screen dialog of acupoint pictures with one radio tab per body part, choosing the
 * starting part by list position. The layout, window styling, close button and tab switching work
 * as in CardDialogFragment. Here initData takes an index from MyApp and reads both a body name
 * from the app-wide list and the starting pictures from mData at that same index. Tabs are spaced
 * with an end margin instead of spacer views.
 */
package com.welrinor.welrinor2018.widget.card;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.RelatedAcuptionActivity;
import com.welrinor.welrinor2018.adapter.HorizontalPagerAdapter;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.model.bean.CardRelatedAcupointBean;
import com.welrinor.welrinor2018.model.bean.response.DataGetAccupointsBean;
import com.welrinor.welrinor2018.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 查看卡片内容的dialog
 */
public class CardDialogFragment_backup extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CardDialogFragment";
    private View mRootView;
    private HorizontalInfiniteCycleViewPager mViewPager;
    private int mIndex;
    private ImageView mIvCloseDialog;
    private CardDialogFragment_backup intance;
    private Context mContext;
    private List<CardRelatedAcupointBean> mData;
    private HorizontalScrollView mHorizontalScrollView;
    private RadioGroup mRgBodyPartContainer;
    private HorizontalPagerAdapter mHorizontalPagerAdapter;
    /**
     * Replaced in initData by the list from MyApp; the empty list only covers the time before that
     * call.
     */
    private List<DataGetAccupointsBean> mAllData = new ArrayList<>();
    /**
     * Read from the "bodyName" argument in onCreate, and it stays null when there are no
     * arguments.
     */
    private String mBodyName;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mBodyName = args.getString("bodyName");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.popup_related_acupoint, container);
        intance = this;
        mContext = getActivity();
        initView();
        // initView must run first, since initData fills the group and the pager that initView
        // finds.
        initData();
        return mRootView;
    }

    private void initView() {
        mViewPager = (HorizontalInfiniteCycleViewPager) mRootView.findViewById(R.id.hicvp);
        mIvCloseDialog = (ImageView) mRootView.findViewById(R.id.iv_close_dialog);
        mHorizontalScrollView = ((HorizontalScrollView) mRootView.findViewById(R.id.h_scroll_view));
        mRgBodyPartContainer = ((RadioGroup) mRootView.findViewById(R.id.rg_body_part_container));
        mIvCloseDialog.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Requested before super.onActivityCreated sets the dialog content, because a window
        // feature cannot be requested once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initData() {

        mData = RelatedAcuptionActivity.getAcupointData();
        mAllData = MyApp.getInstance().getAllData();
        int findAcupointLeftPosition = MyApp.getInstance().getFindAcupointLeftPosition();

        // The first entry is the fallback. For example, a stored -1 becomes 0, and then
        // mAllData.get(0) and mData.get(0) are read.
        if (findAcupointLeftPosition == -1) {
            findAcupointLeftPosition = 0;
        }

        for (int i = 0; i < mData.size(); i++) {

            CardRelatedAcupointBean acupointBean = mData.get(i);

            List<String> picUrl = acupointBean.getPicUrl();

            // Only parts with at least one picture get a tab.
            if (picUrl != null && picUrl.size() > 0) {
                RadioButton rb = new RadioButton(mContext);

                rb.setText(acupointBean.getPartName());
                rb.setTextColor(mContext.getResources().getColorStateList(R.color.selector_related_acupoint_tv_title_color));
                int left = DensityUtil.dip2px(mContext, 9);
                int top = DensityUtil.dip2px(mContext, 3);
                rb.setBackgroundResource(R.drawable.selector_related_acupoint_tv_title_bg);
                rb.setPadding(left, top, left, top);
                rb.setButtonDrawable(null);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                // The 5dp end margin gives the gap between tabs, where CardDialogFragment adds a
                // spacer button instead.
                params.setMarginEnd(DensityUtil.dip2px(mContext, 5));

                rb.setLayoutParams(params);
                mRgBodyPartContainer.addView(rb);

                // The part shown at first, the one at findAcupointLeftPosition, starts checked.
                if (mAllData.get(findAcupointLeftPosition).getBodyName().equals(acupointBean.getPartName())) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }

                // The listener is attached only after the starting check is set, so building the
                // tabs triggers no reload. The starting pictures are loaded after the loop.
                rb.setOnCheckedChangeListener(this);

            }


        }
        mHorizontalPagerAdapter = new HorizontalPagerAdapter(intance.getActivity());
        // Pictures come from mData at the same index used to read mAllData, so the first page
        // matches the checked tab only when the two lists line up by index. That entry is used
        // even if it has no pictures.
        mHorizontalPagerAdapter.setData(mData.get(findAcupointLeftPosition).getPicUrl());
        mViewPager.setAdapter(mHorizontalPagerAdapter);
        // Shows the first page without a scroll animation.
        mViewPager.setCurrentItem(0, false);


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon has this listener, so any click closes the dialog.
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Calls for the tab losing its check are skipped, so each switch reloads the pager once.
        if (isChecked) {
            String partName = buttonView.getText().toString();
            Log.e(TAG, "当前选中的radioButton 的部位是 = " + partName);
            for (CardRelatedAcupointBean bean : mData) {
                // The first part with the tab's text wins. Resetting the adapter makes the pager
                // rebuild for the new list before it moves back to page one.
                if (partName.equals(bean.getPartName())) {
                    mHorizontalPagerAdapter.setData(bean.getPicUrl());
                    mViewPager.setAdapter(mHorizontalPagerAdapter);
                    mViewPager.setCurrentItem(0);
                    break;
                }
            }
        }
    }
}
