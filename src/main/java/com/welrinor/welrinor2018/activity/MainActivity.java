/*
 * Hosts the engine's 3D player view and the buttons leading to the app's other screens. The player
 * sits in a static field and is made only once, so later screens reuse the same instance. This
 * screen adds the player's view in onResume and removes it in onPause, because a view can have
 * only one parent at a time. Taps on body parts in the scene are posted on EventBus, and logout
 * goes through the presenter to exitSuccess.
 */
package com.welrinor.welrinor2018.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.model.bean.RelatedEvent;
import com.welrinor.welrinor2018.presenter.impl.MainPresenterImpl;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.view.IMainView;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: the 3D body of the engine's player, which this screen creates and which other
 * screens borrow, and the entries to the app's parts.
 */
public class MainActivity extends AppCompatActivity implements IMainView, View.OnClickListener {

    /**
     * Static, so it outlives this activity and one player serves every screen; its context is the
     * first MainActivity created.
     */
    public static UnityPlayer mMyUnityPlayer;
    private MainPresenterImpl mPresenter;
    private FrameLayout mFrameUnity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created only when null, so a recreated main screen reuses the player that is already
        // running.
        if (mMyUnityPlayer == null) {
            mMyUnityPlayer = new UnityPlayer(this);
        }
        mPresenter = new MainPresenterImpl(this);
        // This class is not a BaseActivity, so it attaches the presenter by hand and detaches it
        // in onDestroy.
        mPresenter.attachView(this);
        setContentView(R.layout.activity_main);
        mFrameUnity = (FrameLayout) findViewById(R.id.frame_unity);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.btn_ai_sleep).setOnClickListener(this);
        findViewById(R.id.btn_ignition).setOnClickListener(this);
        findViewById(R.id.btn_user_info).setOnClickListener(this);
        findViewById(R.id.btn_take_photo).setOnClickListener(this);
        findViewById(R.id.btn_find_acupoint).setOnClickListener(this);
        findViewById(R.id.btn_find_illness).setOnClickListener(this);
        findViewById(R.id.btn_make_plan).setOnClickListener(this);
        findViewById(R.id.btn_healthy_plan).setOnClickListener(this);
    }

    /** Called by the engine's scene when a body part is tapped; RelatedAcuptionActivity shows its cards. */
    public static void onBodyPartClick(int bodyId) {
        // Static because the engine calls it without an activity instance; any registered
        // subscriber to RelatedEvent receives the body id.
        EventBus.getDefault().post(new RelatedEvent(bodyId));
    }

    @Override
    public void onClick(View v) {
        // Each entry button starts its screen on top of this one; logout completes asynchronously
        // in exitSuccess.
        switch (v.getId()) {
            case R.id.btn_logout:
                mPresenter.exit();
                break;
            case R.id.btn_ai_sleep:
                startActivity(new Intent(this, AiSleepActivity.class));
                break;
            case R.id.btn_ignition:
                startActivity(new Intent(this, IgnitionActivity.class));
                break;
            case R.id.btn_user_info:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
            case R.id.btn_take_photo:
                startActivity(new Intent(this, TakePhotoActivity.class));
                break;
            case R.id.btn_find_acupoint:
                startActivity(new Intent(this, FindAcupointActivity.class));
                break;
            case R.id.btn_find_illness:
                startActivity(new Intent(this, FindIllnessActivity.class));
                break;
            case R.id.btn_make_plan:
                startActivity(new Intent(this, MakePlanActivity.class));
                break;
            case R.id.btn_healthy_plan:
                startActivity(new Intent(this, HealthyPlanActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view must have no parent when it is added; onPause removes it so another screen can
        // host it.
        mFrameUnity.addView(mMyUnityPlayer.getView());
        mMyUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFrameUnity.removeView(mMyUnityPlayer.getView());
        // The view leaves this frame whenever another screen comes to the front, and the player
        // pauses with it.
        mMyUnityPlayer.pause();
    }

    @Override
    public void exitSuccess() {
        // An empty token marks the user as logged out for code that reads the "token" preference.
        SpUtils.getInstance().putString("token", "");
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes this screen and every other screen in the
        // task, so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
