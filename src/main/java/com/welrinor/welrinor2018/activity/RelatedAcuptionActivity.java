/*
 * Shows the acupoints related to one disease inside a shared Unity scene. initData reads the
 * disease name, sex and id from the intent's "bundle" extras, picks the Unity model and asks the
 * presenter for the disease's body parts. onGetPartSuccess sends the part ids to Unity and builds
 * the static card list that getAcupointData exposes. RelatedEvent posts open a card dialog for a
 * body part. MainActivity's static Unity player is driven through this activity's lifecycle, input
 * and memory callbacks. onDestroy reverses the setup.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.unity3d.player.UnityPlayer;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.model.bean.CardRelatedAcupointBean;
import com.welrinor.welrinor2018.model.bean.RelatedEvent;
import com.welrinor.welrinor2018.model.bean.response.DataDiseaseByIdBean;
import com.welrinor.welrinor2018.presenter.impl.RelatedAcuptionPresenterImpl;
import com.welrinor.welrinor2018.utils.ButtonClickUtils;
import com.welrinor.welrinor2018.utils.FormatUtils;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ZhuGeEventUtils;
import com.welrinor.welrinor2018.view.IRelatedAcuptionView;
import com.welrinor.welrinor2018.widget.card.CardDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 相关穴位
 */

public class RelatedAcuptionActivity extends AppCompatActivity implements IRelatedAcuptionView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_rootView)
    RelativeLayout mLlRootView;
    @BindView(R.id.frame_unity)
    FrameLayout mFrameUnity;
    @BindView(R.id.rb_man)
    RadioButton mRbMan;
    @BindView(R.id.rb_woman)
    RadioButton mRbWoman;
    @BindView(R.id.rb_child)
    RadioButton mRbChild;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.see_health_plan)
    TextView mSeeHealthPlan;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    /**
     * A new fragment replaces this on every RelatedEvent.
     */
    private CardDialogFragment mCardDialogFragment;
    private RelatedAcuptionPresenterImpl mPresenter;
    private Unbinder mBind;
    /**
     * The list is static, so it outlives this activity and is shared by every instance. It is null
     * until the first onGetPartSuccess and is emptied in onDestroy.
     */
    private static List<CardRelatedAcupointBean> mCardRelatedAcupointBeanList;
    private String mDiseaseName;
    private int mSex;
    private int mDiseaseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Log.e("related", "onCreate: ");
        mPresenter = new RelatedAcuptionPresenterImpl(this);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it;
        // initData then relies on those fields.
        setContentView(R.layout.activity_related_acupoint);
        mBind = ButterKnife.bind(this);
        // Registration comes before initData, so RelatedEvent posts reach onEventMainThread from
        // this point on; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
    }

    private void initData() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }


        // The intent must carry a Bundle extra named "bundle". Without it getBundleExtra returns
        // null and these reads throw.
        mDiseaseName = getIntent().getBundleExtra("bundle").getString("diseaseName");
        mTvTitle.setText(mDiseaseName);

        // Sex values 0, 1 and 2 send the same digit to Unity and store it under "unityModel". A
        // missing key reads as 0 and selects model 0. Other values send nothing and leave the
        // stored model unchanged.
        mSex = getIntent().getBundleExtra("bundle").getInt("sex");
        if (mSex == 0) {
            UnityPlayer.UnitySendMessage("Main Camera", "ChooseModelTwoPage", "0");
            SpUtils.getInstance().putString("unityModel","0");
        } else if (mSex == 1) {
            UnityPlayer.UnitySendMessage("Main Camera", "ChooseModelTwoPage", "1");
            SpUtils.getInstance().putString("unityModel","1");
        } else if (mSex == 2) {
            UnityPlayer.UnitySendMessage("Main Camera", "ChooseModelTwoPage", "2");
            SpUtils.getInstance().putString("unityModel","2");
        }

        UnityPlayer.UnitySendMessage("Main Camera", "SetBgState", "1");
        mDiseaseId = getIntent().getBundleExtra("bundle").getInt("diseaseId");
        // mDiseaseId is also kept for the health-plan request in onViewClicked.
        mPresenter.getDiseaseById(mDiseaseId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RelatedEvent event) {
        // The event's int identifies a body part and is passed to the dialog as the "bodyId"
        // argument.
        int bodyId = event.getmEvent();
        mCardDialogFragment = new CardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bodyId", bodyId);
        mCardDialogFragment.setArguments(bundle);
        // A fresh dialog is shown under the tag "click_part" on each event; earlier ones are not
        // dismissed here.
        mCardDialogFragment.show(this.getSupportFragmentManager(), "click_part");
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onGetPartSuccess(List<DataDiseaseByIdBean> bodyDiseaseList) {
        // The full list is stored app-wide before the Unity string and the card list are built
        // from it.
        MyApp.getInstance().setAllDiseaseData(bodyDiseaseList);
        StringBuilder stringBuilder = new StringBuilder();
        // Body ids are joined with "a" and no trailing separator. For example, ids 3, 7 and 12
        // give "3a7a12", and an empty list gives an empty string.
        for (int i = 0; i < bodyDiseaseList.size(); i++) {
            int bodyId = bodyDiseaseList.get(i).getBodyId();
            if (i == bodyDiseaseList.size() - 1) {
                stringBuilder.append(bodyId);
            } else {
                stringBuilder.append(bodyId).append("a");
            }
        }
        Log.e("00", "onGetPartSuccess: " + stringBuilder.toString());
        // ShowPart receives the UTF-8 formatted form of the joined string.
        String toUnityData = FormatUtils.formatToUTF8(stringBuilder.toString());
        UnityPlayer.UnitySendMessage("Main Camera", "ShowPart", toUnityData);
        // A new list replaces the static one, so a reference obtained earlier from getAcupointData
        // keeps the old data.
        mCardRelatedAcupointBeanList = new ArrayList<>();
        for (DataDiseaseByIdBean dataDiseaseByIdBean : bodyDiseaseList) {
            CardRelatedAcupointBean cardRelatedAcupointBean = new CardRelatedAcupointBean();
            cardRelatedAcupointBean.setPartName(dataDiseaseByIdBean.getBodyName());
            List<String> urlList = new ArrayList<>();
            String[] acupointPicArr = dataDiseaseByIdBean.getAcupointPicArr();
            for (String url : acupointPicArr) {
                // Only picture URLs ending in ".png" are kept: ["a.png", "b.jpg"] becomes
                // ["a.png"]. A part with no such URL still gets a card, with an empty picture
                // list.
                if (url.endsWith(".png")) {
                    urlList.add(url);
                }
            }
            cardRelatedAcupointBean.setPicUrl(urlList);
            mCardRelatedAcupointBeanList.add(cardRelatedAcupointBean);
        }
    }

    public static List<CardRelatedAcupointBean> getAcupointData() {
        // Returns null before the first successful load and an empty list after onDestroy has
        // cleared it.
        return mCardRelatedAcupointBeanList;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // MainActivity.mMyUnityPlayer is static, so every call in these callbacks acts on the one
        // player shared with MainActivity.
        MainActivity.mMyUnityPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player's view is attached on resume and detached on pause because an Android view
        // can have only one parent. Skipping the removal would make the next addView of that view
        // fail.
        mFrameUnity.addView(MainActivity.mMyUnityPlayer.getView());
        MainActivity.mMyUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFrameUnity.removeView(MainActivity.mMyUnityPlayer.getView());
        MainActivity.mMyUnityPlayer.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.mMyUnityPlayer.stop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MainActivity.mMyUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MainActivity.mMyUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded to Unity; lighter trim levels just reach
        // super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            MainActivity.mMyUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MainActivity.mMyUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go to Unity and all others follow normal dispatch.
        return event.getAction() == KeyEvent.ACTION_MULTIPLE ? MainActivity.mMyUnityPlayer.injectEvent(event) : super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Every key-up goes to Unity, and its result is returned without calling super.onKeyUp.
        return MainActivity.mMyUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and still forwards the key-down to Unity. Every other
        // key-down returns false without reaching Unity or super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return MainActivity.mMyUnityPlayer.injectEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch and generic motion events go straight to Unity, whose result decides whether they
        // count as handled.
        return MainActivity.mMyUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return MainActivity.mMyUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent. initData runs only from onCreate, so
        // the new extras are not read here.
        setIntent(intent);
        super.onNewIntent(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home button closes the screen, like the back key.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.rb_man, R.id.rb_woman, R.id.rb_child, R.id.see_health_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each radio button sends its model digit to Unity and stores it under "unityModel",
            // the same mapping initData uses for the sex extra.
            case R.id.rb_man:
                UnityPlayer.UnitySendMessage("Main Camera", "ChooseModelTwoPage", "0");
                SpUtils.getInstance().putString("unityModel","0");
                break;
            case R.id.rb_woman:
                UnityPlayer.UnitySendMessage("Main Camera", "ChooseModelTwoPage", "1");
                SpUtils.getInstance().putString("unityModel","1");
                break;
            case R.id.rb_child:
                UnityPlayer.UnitySendMessage("Main Camera", "ChooseModelTwoPage", "2");
                SpUtils.getInstance().putString("unityModel","2");
                break;
            case R.id.see_health_plan:
                // Only the health-plan action is fast-click gated. It logs an analytics event
                // carrying the disease name before requesting the plan for mDiseaseId.
                if (ButtonClickUtils.isFastClick()){
                    ZhuGeEventUtils.addEvent(this,"找病症-点击病症","diseaseName",mDiseaseName);
                    mPresenter.getPlanDetail(mDiseaseId);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in this order: detach the presenter, unbind the views, unregister from
        // EventBus, empty the shared card list and tell Unity to hide the shown parts.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // A second unbind throws, so this must run only once per bind.
        mBind.unbind();
        EventBus.getDefault().unregister(this);
        // clear empties the shared list in place, so any caller still holding it from
        // getAcupointData sees it empty.
        if (mCardRelatedAcupointBeanList != null) {
            mCardRelatedAcupointBeanList.clear();
        }
        UnityPlayer.UnitySendMessage("Main Camera", "HidePart", "");
    }
}
