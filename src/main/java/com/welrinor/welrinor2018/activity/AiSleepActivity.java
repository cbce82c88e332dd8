/*
 * Screen that shows a music list with a player bar and leaves the playback logic to
 * AiSleepPresenterImpl. The generated binder injects the layout's views into the @BindView fields.
 * The activity hands those views out through the IAiSleepView getters, so the presenter can fill
 * the list and update the song details, progress and controls. initData sets up the system bar and
 * toolbar and then asks the presenter for the music list. Leaving by the toolbar's up arrow and
 * leaving by back record the same event, and onDestroy releases the presenter's media player.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.AiSleepPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.utils.ZhuGeEventUtils;
import com.welrinor.welrinor2018.view.IAiSleepView;
import com.welrinor.welrinor2018.widget.RoundImageView;

public class AiSleepActivity extends BaseActivity<IAiSleepView,AiSleepPresenterImpl> implements IAiSleepView {

    /**
     * The fields stay package-private because the generated binder in this package assigns them
     * directly; they are null until binding runs.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.music)
    ListView mMusicListView;
    @BindView(R.id.to_prev_song)
    ImageView mToPrevSong;
    @BindView(R.id.music_playing)
    ImageView mMusicPlaying;
    @BindView(R.id.to_next_song)
    ImageView mToNextSong;
    @BindView(R.id.pb_progressbar)
    ProgressBar mPbProgressbar;
    @BindView(R.id.playing_music_image)
    RoundImageView mPlayingMusicImage;
    @BindView(R.id.playing_music_name)
    TextView mPlayingMusicName;
    @BindView(R.id.playing_music_singer)
    TextView mPlayingMusicSinger;
    @BindView(R.id.playing_music_time)
    TextView mPlayingMusicTime;
    @BindView(R.id.cancel)
    ImageView mCancel;
    @BindView(R.id.music_player)
    RelativeLayout mMusicPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_sleep;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(false,getWindow());
        initToolbar();

        // Lets focusable views inside rows receive focus, and single choice mode allows at most
        // one checked row.
        mMusicListView.setItemsCanFocus(true);
        mMusicListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Called last, so the list is already configured when the presenter starts on it;
        // mPresenter must be set by this point.
        mPresenter.getMusicList();//获取音乐列表
    }

    private void initToolbar() {
        //设置ToolBar
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, hence the guard; the screen title is shown by
        // mTvTitle instead.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            //不显示标题
            actionBar.setDisplayShowTitleEnabled(false);
        }

        mTvTitle.setText(R.string.ai_sleep);
        mBtnSave.setVisibility(View.GONE);
    }

    @Override
    protected AiSleepPresenterImpl createPresenter() {
        return new AiSleepPresenterImpl(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow calls finish directly rather than going through onBackPressed, so the event
        // is recorded here as well; returning true marks the item as handled.
        if (id == android.R.id.home) {
            ZhuGeEventUtils.addEvent(AiSleepActivity.this,"艾睡眠-返回");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Recorded before super, because super may finish the activity.
        ZhuGeEventUtils.addEvent(AiSleepActivity.this,"艾睡眠-返回");
        super.onBackPressed();
    }

    /**
     * These getters hand the bound views to the presenter through IAiSleepView; before binding
     * they return null.
     */
    @Override
    public ListView getListview() {
        return mMusicListView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return mPbProgressbar;
    }

    @Override
    public ImageView getSongIv() {
        return mPlayingMusicImage;
    }

    @Override
    public TextView getSongNameTv() {
        return mPlayingMusicName;
    }

    @Override
    public TextView getSingerTv() {
        return mPlayingMusicSinger;
    }

    @Override
    public TextView getSongTimeTv() {
        return mPlayingMusicTime;
    }

    @Override
    public ImageView getPreviousSongIv() {
        return mToPrevSong;
    }

    @Override
    public ImageView getNextSongIv() {
        return mToNextSong;
    }

    @Override
    public ImageView getStartOrStopIv() {
        return mMusicPlaying;
    }

    @Override
    public RelativeLayout getRelativeLayoutMusic() {
        return mMusicPlayer;
    }

    @Override
    public ImageView getImageViewCancel() {
        return mCancel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's player is released only after the base class has run its own teardown.
        mPresenter.releaseMediaPlayer();
    }
}
