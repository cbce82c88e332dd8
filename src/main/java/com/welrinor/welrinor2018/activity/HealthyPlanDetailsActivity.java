/*
 * Shows a health plan's details (cover image, introduction, attention tips and per-body-part
 * acupoint lists) built from data in the launching Intent, and shares a link to the plan through
 * OnekeyShare. initData reads the "related" extra to pick a source: "1" takes one serialized
 * DataDiseaseDetailBean, and any other value takes separate extras. Both paths fill the same
 * fields and append one AcupointListView per body part to mAcupointListContainer. The plan id,
 * name, related flag and share fields set in initData are read later by showShare and by the
 * analytics calls when leaving, so initData has to run before the share icon is tapped.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.model.bean.response.AcupointInfoListBean;
import com.welrinor.welrinor2018.model.bean.response.AcupointInfoVOListBean;
import com.welrinor.welrinor2018.model.bean.response.DataDiseaseDetailBean;
import com.welrinor.welrinor2018.model.bean.response.HealthAcupointListBean;
import com.welrinor.welrinor2018.model.bean.response.HealthPartAcupointListBean;
import com.welrinor.welrinor2018.presenter.impl.HealthyPlanDetailsPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.DensityUtil;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.utils.ZhuGeEventUtils;
import com.welrinor.welrinor2018.view.IHealthyPlanDetailsView;
import com.welrinor.welrinor2018.widget.AcupointListView;
import com.welrinor.welrinor2018.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthyPlanDetailsActivity extends BaseActivity<IHealthyPlanDetailsView, HealthyPlanDetailsPresenterImpl>
        implements IHealthyPlanDetailsView,AcupointListView.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.image_plan)
    RoundImageView mImagePlan;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.tv_accpoint)
    TextView mTvAccpoint;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_share_health)
    ImageView mIvShareHealth;
    @BindView(R.id.acupointList)
    LinearLayout mAcupointListContainer;

    private String mPlanName;
    private int mPlanId;
    /**
     * Holds the "related" extra, which picks the data source in initData and the share URL in
     * showShare. Only "1" and "0" select a URL there.
     */
    private String mIsRelated;
    /**
     * shareTitle always equals the plan name, and sharePicUrl is the same URL that is loaded into
     * the cover image.
     */
    private String shareTitle;
    private String sharePicUrl;
    /**
     * Only the text before the first blank line is shared. For example "Rest well\n\nAvoid cold"
     * is sent as "Rest well", and text with no blank line is sent whole.
     */
    private String shareContent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthy_plan_details;
    }

    @Override
    protected HealthyPlanDetailsPresenterImpl createPresenter() {
        return new HealthyPlanDetailsPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // set Status Bar
        ChangeStatusBarUtils.initSystemBar(false,this.getWindow());
        //get intent params
        mIsRelated =  getIntent().getStringExtra("related");
        // On the "1" path the whole plan arrives as one serialized bean under "data", and the id
        // comes from "diseaseId", defaulting to 0 when it is absent.
        if(mIsRelated.equals("1")) {
            mPlanId = getIntent().getIntExtra("diseaseId", 0);
            DataDiseaseDetailBean bean =  (DataDiseaseDetailBean) getIntent().getSerializableExtra("data");
            mPlanName = bean.getPlanName();
            shareTitle = mPlanName;
            sharePicUrl = bean.getPlanPic();
            //set view
            Glide.with(MyApp.getContext())
                    .load(bean.getPlanPic()).error(R.mipmap.plan_default_cover_2)
                    .into(mImagePlan);

            // The introduction text doubles as the share text.
            shareContent = bean.getDiseaseNursing();
            mTvTip.setText(bean.getNeedAttention());
            mTvIntro.setText(bean.getDiseaseNursing());
            //dynamic show acupoints
            List<HealthPartAcupointListBean>  healthArr =    bean.getHealthAcupointList();
            // Builds one view per body part in list order and passes its index j along with the
            // names. For example, two body parts holding 3 and 2 acupoints give two views holding
            // 3 and 2 names.
            for (int j = 0;j<healthArr.size();j++){
                List<AcupointInfoListBean>  list = healthArr.get(j).getAcupointInfoVOList();
                ArrayList<String> accupoints = new ArrayList<>();
                // Collects only this body part's acupoint names. An empty list still produces a
                // view that shows the body name.
                for (int i = 0;i<list.size();i++){
                    accupoints.add(list.get(i).getAcupointName());
                }
                AcupointListView view = new AcupointListView(this);
                view.setLineSpacing(0.0f, 1.5f);
                // The fallback wraps content when the new view has no params yet. The cast assumes
                // any existing params are LinearLayout ones.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Margins are given in dp and converted to pixels for the screen density: 5dp on
                // top, 15dp on the right, and none on the left or bottom.
                int rightMargin = DensityUtil.dip2px(this, 15);
                int topMargin = DensityUtil.dip2px(this, 5);
                lp.setMargins(0, topMargin, rightMargin, 0);
                view.setLayoutParams(lp);
                view.setBodyName(healthArr.get(j).getBodyName());
                view.setShowAcupointDatas(j,accupoints);

                // Item clicks on each acupoint view are delivered to this activity's
                // onClick(bodyPosition, acupointPosition).
                view.setOnItemClickListener(this);

                // Views are appended in order, so body parts appear top to bottom in the same
                // order as the list.
                mAcupointListContainer.addView(view);
            }

        }else{
            // On every other path the plan comes from individual extras, and "planId" defaults to
            // 0 when it is absent.
            mPlanId =getIntent().getIntExtra("planId", 0);
            Log.e("00","id: "+mPlanId);
            mPlanName = getIntent().getStringExtra("planName");
            shareTitle = mPlanName;
            sharePicUrl = getIntent().getStringExtra("planPic");

            //set view
            Glide.with(MyApp.getContext())
                    .load(sharePicUrl)
                    .error(R.mipmap.plan_default_cover_2)
                    .into(mImagePlan);

            // As on the first path, the introduction doubles as the share text.
            shareContent = getIntent().getStringExtra("diseaseNursing");
            mTvIntro.setText(shareContent);
            String needAttention = getIntent().getStringExtra("needAttention");
            mTvTip.setText(needAttention);
            //dynamic show acupoints
            List<HealthAcupointListBean>  healthArr = (List<HealthAcupointListBean>) getIntent().getSerializableExtra("healthAcupointList");
            // This list's element types (HealthAcupointListBean holding AcupointInfoVOListBean)
            // differ from the first path's types, which is why the view-building loop appears
            // twice. The extra must be a serialized List of those beans.
            for (int j = 0;j<healthArr.size();j++){
                List<AcupointInfoVOListBean>  list = healthArr.get(j).getAcupointInfoVOList();
                ArrayList<String> accupoints = new ArrayList<>();
                for (int i = 0;i<list.size();i++){
                    accupoints.add(list.get(i).getAcupointName());
                }
                AcupointListView view = new AcupointListView(this);
                view.setLineSpacing(0.0f, 1.5f);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                int rightMargin = DensityUtil.dip2px(this, 15);
                int topMargin = DensityUtil.dip2px(this, 5);
                lp.setMargins(0, topMargin, rightMargin, 0);
                view.setLayoutParams(lp);
                view.setBodyName(healthArr.get(j).getBodyName());
                view.setShowAcupointDatas(j,accupoints);

                view.setOnItemClickListener(this);

                mAcupointListContainer.addView(view);
            }
        }
        //init toolbar
        initToolbar();
    }
    //init toolbar
    private void initToolbar() {
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected. The
        // built-in title is hidden so that mTvTitle shows the plan name instead, which requires
        // mPlanName to be set first.
        setSupportActionBar(mToolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        mTvTitle.setText(mPlanName);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled, and any other item is passed to the
        // superclass.
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow and the system back button both record this same analytics event
                // with the plan name before leaving.
                ZhuGeEventUtils.addEvent(this, "病症详情页-返回", "planName",mPlanName);
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onBackPressed() {
        ZhuGeEventUtils.addEvent(this, "病症详情页-返回", "planName",mPlanName);
        super.onBackPressed();
    }

    @Override
    protected void initListener() {
        // The share icon is the only trigger for showShare.
        mIvShareHealth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
    }
    //share
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title
        oks.setTitle(shareTitle);
        /**
         * 病症分享
         */
        String titleUrl_0 = "https://share.example/common-health?planId=" + mPlanId + "&type=1";
        /**
         * 调理计划分享
         */
        String titleUrl_1 = "https://share.example/health-plan?planId=" + mPlanId;

        // "1" shares the plan URL and "0" shares the condition URL, and both carry mPlanId. For
        // example, id 12 with "1" gives ".../health-plan?planId=12". Any other value sets no URL
        // and logs no event.
        if (mIsRelated.equals("1")) {
            ZhuGeEventUtils.addEvent(this, "调理计划-分享", "planName", mPlanName);
            oks.setTitleUrl(titleUrl_1);
            // set share url
            oks.setUrl(titleUrl_1);
        } else if (mIsRelated.equals("0")) {
            ZhuGeEventUtils.addEvent(this, "病症详情页-分享", "planName", mPlanName);
            oks.setTitleUrl(titleUrl_0);
            // set share url
            oks.setUrl(titleUrl_0);
        }
        // set share content
        oks.setText(shareContent.split("\n\n")[0]);
        // set share image
        oks.setImageUrl(sharePicUrl);
        // The result listener is attached only to the Sina Weibo platform, so the completed,
        // failed and canceled toasts report outcomes for that platform.
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_completed));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_failed));
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.ssdk_oks_share_canceled));
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    public void onClick(int bodyPosition, int acupointPosition) {

    }
}
