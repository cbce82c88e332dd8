/*
 * Shows a full-screen dialog that pages through acupoint pictures, with one radio tab per body
 * part. onCreate reads the body id from the arguments, onCreateView inflates the layout, finds the
 * views and builds the data, and onActivityCreated then styles the dialog window. initData turns
 * the body id into a body name through the app-wide disease list, adds a tab for each part that
 * has pictures, checks the tab whose name matches, and loads that part's pictures into the pager.
 * Checking another tab later swaps the pager's data in onCheckedChanged, which reads the same
 * mData list.
 */
package com.welrinor.welrinor2018.widget.card;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.welrinor.welrinor2018.model.bean.response.DataDiseaseByIdBean;
import com.welrinor.welrinor2018.utils.DensityUtil;

import java.util.List;

/**
 * Description: 查看卡片内容的dialog
 */
public class CardDialogFragment extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CardDialogFragment";
    private View mRootView;
    private HorizontalInfiniteCycleViewPager mViewPager;
    private ImageView mIvCloseDialog;
    private CardDialogFragment intance;
    private Context mContext;
    /**
     * Part list shared by two methods: initData builds the tabs from it, and onCheckedChanged
     * looks parts up in it by name.
     */
    private List<CardRelatedAcupointBean> mData;
    private HorizontalScrollView mHorizontalScrollView;
    private RadioGroup mRgBodyPartContainer;
    private HorizontalPagerAdapter mHorizontalPagerAdapter;
    /**
     * Stays 0 when no arguments are set, so then only a disease entry with body id 0 can name the
     * starting part.
     */
    private int mBodyId;
    /**
     * Body name matched to mBodyId. It stays null if no disease entry matches, and then no tab
     * starts checked and setData is never called in initData.
     */
    private String mBodyName;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mBodyId = args.getInt("bodyId");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.popup_related_acupoint, container);
        intance = this;
        mContext = getActivity();
        // initView must run before initData, because initData fills the group and sets the adapter
        // on the pager that initView looks up.
        initView();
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
        // The title feature is requested before super.onActivityCreated, because that call sets
        // the dialog's content view and a window feature cannot be requested once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A transparent background and a full-size window let the inflated layout alone decide
        // what covers the screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initData() {
        // If either list is missing, setup stops here, so no tabs are added and the pager never
        // gets an adapter.
        List<DataDiseaseByIdBean> allDiseaseData = MyApp.getInstance().getAllDiseaseData();
        if (allDiseaseData == null) {
            return;
        }

        mData = RelatedAcuptionActivity.getAcupointData();
        if (mData == null) {
            return;
        }

        for (int i = 0; i < mData.size(); i++) {

            CardRelatedAcupointBean acupointBean = mData.get(i);

            List<String> picUrl = acupointBean.getPicUrl();

            // Parts with no pictures get no tab, so every tab has pages to show.
            if (picUrl != null && picUrl.size() > 0) {
                RadioButton rb = new RadioButton(mContext);

                rb.setText(acupointBean.getPartName());
                rb.setTextColor(mContext.getResources().getColorStateList(R.color.selector_related_acupoint_tv_title_color));
                int left = DensityUtil.dip2px(mContext, 9);
                int top = DensityUtil.dip2px(mContext, 3);
                rb.setBackgroundResource(R.drawable.selector_related_acupoint_tv_title_bg);
                rb.setPadding(left, top, left, top);
                // Removing the radio circle leaves only the text and the selector background, so
                // the checked state shows as a styled tab.
                rb.setButtonDrawable(null);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                rb.setLayoutParams(params);
                mRgBodyPartContainer.addView(rb);

                // Disabled spacer between the part buttons
                RadioButton tempRBtn = new RadioButton(mContext);
                // The spacer is 5dp wide and 1px tall. Because it is disabled, it cannot be tapped
                // into the checked state.
                LinearLayout.LayoutParams vLParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 5), 1);
                tempRBtn.setLayoutParams(vLParams);
                tempRBtn.setEnabled(false);
                mRgBodyPartContainer.addView(tempRBtn);


                // Takes the name of the last disease entry whose body id matches. The result is
                // the same on every pass, since neither list changes inside this loop.
                for (DataDiseaseByIdBean dataDiseaseByIdBean : allDiseaseData) {
                    if (dataDiseaseByIdBean.getBodyId() == mBodyId) {
                        mBodyName = dataDiseaseByIdBean.getBodyName();
                    }
                }
                // The check is set before the listener is attached, so this starting choice does
                // not reach onCheckedChanged. Its pictures are loaded after the loop instead, and
                // inside the RadioGroup checking one tab clears the others.
                if (acupointBean.getPartName().equals(mBodyName)) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }

                rb.setOnCheckedChangeListener(this);

            }


        }
        mHorizontalPagerAdapter = new HorizontalPagerAdapter(intance.getActivity());
        // There is no break, so the last part with that name supplies the pictures. For example,
        // parts [Head, Back] with mBodyName "Back" load Back's picture list.
        for (CardRelatedAcupointBean cardRelatedAcupointBean : mData) {
            if (cardRelatedAcupointBean.getPartName().equals(mBodyName)) {
                mHorizontalPagerAdapter.setData(cardRelatedAcupointBean.getPicUrl());

            }
        }
        mViewPager.setAdapter(mHorizontalPagerAdapter);
        // Jumps to the first page without animation.
        mViewPager.setCurrentItem(0, false);


    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so any click here closes the dialog.
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The group also fires this for the tab losing its check; those calls are skipped, so each
        // switch reloads the pager once.
        if (isChecked) {
            String partName = buttonView.getText().toString();
            // The first part whose name equals the tab text wins. The adapter is set again so the
            // pager rebuilds with the new list, and then the pager returns to page one.
            for (CardRelatedAcupointBean bean : mData) {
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
