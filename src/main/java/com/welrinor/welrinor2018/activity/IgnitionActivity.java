/*
 * Runs the ignition screen: it sets the toolbar title, animates a round progress bar from 0 to 50
 * on a background thread, and handles clicks for the door-setting dialog and the background music
 * screen. initData starts the animation only while the running flag is false, and the worker
 * thread sets and clears that flag itself. A non-null mThread, set once the animation has started,
 * is what allows the music screen to open.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.IgnitionPresenterImpl;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IIgnitionView;
import com.welrinor.welrinor2018.widget.MyListviewBuilder;
import com.welrinor.welrinor2018.widget.RoundProgressBar;

/**
 * ignition
 */
public class IgnitionActivity extends BaseActivity<IIgnitionView, IgnitionPresenterImpl> implements IIgnitionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.roundProgressBar2)
    RoundProgressBar mRoundProgressBar2;
    @BindView(R.id.bluetooth_name)
    TextView mBluetoothName;
    @BindView(R.id.tv_bt)
    TextView mTvBluetooth;
    @BindView(R.id.refresh_button)
    ImageButton mRefreshButton;
    @BindView(R.id.tv_use_times)
    TextView mTvUseTimes;
    @BindView(R.id.tv_ignition_door)
    TextView mTvIgnitionDoor;
    @BindView(R.id.music_name)
    TextView mMusicName;
    @BindView(R.id.ignition)
    ImageButton mIgnition;
    @BindView(R.id.tv_ignition_install)
    TextView mTvIgnitionInstall;

    /**
     * mProgress and running are shared between the UI thread, which resets and checks them, and
     * the animation thread, which advances and flags them.
     */
    private int mProgress = 0;
    private boolean running = false;
    /**
     * This field is non-null once initProgress has run, and onViewClicked checks it before opening
     * the music screen.
     */
    private Thread mThread;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ignition;
    }

    @Override
    protected IgnitionPresenterImpl createPresenter() {
        return new IgnitionPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        initToolbar();
       // A new run starts only when no earlier run has flagged itself as still going.
       if (!running){
           initProgress();
       }
    }
    private void initProgress() {
        // The counter is reset so that each run starts again at 0.
        mProgress =0;
        mThread = new Thread(runble);
        mThread.start();
    }
   // animates the progress bar from 0 to 50
   private Runnable runble = new Runnable(){
        @Override
       public void run(){
            running = true;
            // The loop steps 0 through 50 inclusive, making 51 setProgress calls 30 ms apart,
            // about 1.5 seconds in total.
            while (mProgress<=50){
                mRoundProgressBar2.setProgress(mProgress);
                mProgress++;
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Clearing the flag lets a later initData start another run.
            running = false;
        }
    };
    private void initToolbar() {
        setSupportActionBar(mToolBar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        // The title comes from a string resource. The action bar's own title is hidden above, so
        // only mTvTitle shows.
        mTvTitle.setText(R.string.ignite_title);
    }
    @Override
    protected void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
    @OnClick({R.id.refresh_button, R.id.tv_ignition_door, R.id.music_name, R.id.ignition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ignition_door:
                // Opens a list dialog titled with the door-setting string. Its OK button only
                // shows a toast.
                new MyListviewBuilder(this).title(MyApp.getContext().getString(R.string.ignite_door_setting))
                        .setListViewAdapter().SureText(MyApp.getContext().getString(R.string.label_ok))
                        .sureTextColor(R.color.color_menu).setSureOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.showToast("确认");
                    }
                }).builder().show();
                break;
            case R.id.music_name:
                //the param is not null,then open
                if (mThread!=null){
                    startActivity(IgnitionBackgroundMusicActivity.class,false);
                }
                break;
        }
    }
}
