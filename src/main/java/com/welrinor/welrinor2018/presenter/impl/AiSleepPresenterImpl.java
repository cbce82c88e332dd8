/*
 * Runs the sleep music screen. getMusicList wires the list and player buttons to this presenter
 * and fetches tracks into mMusicList, which the inner adapter reads. Tapping a row calls play,
 * which fills the player panel, points the one reused MediaPlayer at the track URL and prepares it
 * asynchronously. onPrepared then starts playback and the progress loop. mPosition marks the
 * current track and mPrepared whether the player may be started, paused or polled; the buttons,
 * the completion listener and the loop all share them. releaseMediaPlayer frees the player and
 * drops it, so the next play builds a new one.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.app.MyApp;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.response.AiSleepMusicBean;
import com.welrinor.welrinor2018.model.bean.response.ResponseAisleep;
import com.welrinor.welrinor2018.presenter.IAiSleepPresenter;
import com.welrinor.welrinor2018.utils.SpUtils;
import com.welrinor.welrinor2018.utils.ToastUtil;
import com.welrinor.welrinor2018.view.IAiSleepView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the sleep music screen: loads the tracks into the list and plays the tapped one
 * from its URL, driving the player panel through the view's getters.
 */
public class AiSleepPresenterImpl extends BasePresenter<IAiSleepView> implements IAiSleepPresenter,
        View.OnClickListener, AdapterView.OnItemClickListener {

    private static final int PAGE_SIZE = 50;

    private final List<AiSleepMusicBean> mMusicList = new ArrayList<>();
    /**
     * Bound to the main looper, so the progress task runs on the UI thread, where views may be
     * touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    /**
     * Set true only in onPrepared and cleared by play, close and releaseMediaPlayer; pause, resume
     * and polling wait on it.
     */
    private boolean mPrepared;
    /**
     * Index of the current track in mMusicList, or -1 when none is chosen.
     */
    private int mPosition = -1;

    // Moves the progress bar along with the playing track, twice a second.
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // The task reschedules itself only here, so any false condition ends the loop.
            if (mMediaPlayer != null && mPrepared && isViewAttached()) {
                getView().getProgressBar().setProgress(mMediaPlayer.getCurrentPosition());
                // Example: a track of 180000 ms polled at 90000 ms leaves the bar half full, since
                // onPrepared set the duration as max.
                mHandler.postDelayed(this, 500);
            }
        }
    };

    public AiSleepPresenterImpl(BaseActivity context) {
        super(context);
    }

    @Override
    public void getMusicList() {
        // getView is used without an attach check here, so this must be called while the view is
        // attached.
        IAiSleepView view = getView();
        view.getListview().setOnItemClickListener(this);
        view.getPreviousSongIv().setOnClickListener(this);
        view.getNextSongIv().setOnClickListener(this);
        view.getStartOrStopIv().setOnClickListener(this);
        view.getImageViewCancel().setOnClickListener(this);

        String token = SpUtils.getInstance().getString("token", "");
        Call<ResponseAisleep> call = mService.getAiSleepMusicList(token, 1, PAGE_SIZE);
        call.enqueue(new Callback<ResponseAisleep>() {
            @Override
            public void onResponse(Call<ResponseAisleep> call, Response<ResponseAisleep> response) {
                ResponseAisleep body = response.body();
                // "0000" replaces the list and binds a new adapter. "4003" sends the user to
                // login. Any other code changes nothing.
                if (body.getCode().equals("0000")) {
                    mMusicList.clear();
                    mMusicList.addAll(body.getData().getRows());
                    if (isViewAttached()) {
                        getView().getListview().setAdapter(new MusicAdapter());
                    }
                } else if (body.getCode().equals("4003")) {
                    ToastUtil.showToast(body.getMsg());
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // CLEAR_TASK, used with NEW_TASK, empties the current task first, so Back does
                    // not return to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            }

            // Only a toast is shown; the list keeps its earlier rows.
            @Override
            public void onFailure(Call<ResponseAisleep> call, Throwable t) {
                ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        play(position);
    }

    @Override
    public void onClick(View v) {
        int size = mMusicList.size();
        // Until a row is tapped, or after close, every button does nothing, including cancel.
        if (mPosition < 0 || size == 0) {
            return;
        }
        switch (v.getId()) {
            case R.id.to_prev_song:
                // Adding size keeps the result non-negative, since Java's % can return a negative;
                // with 5 tracks at index 0, (0 - 1 + 5) % 5 = 4.
                play((mPosition - 1 + size) % size);
                break;
            case R.id.to_next_song:
                // Wraps from last to first: with 5 tracks at index 4, (4 + 1) % 5 = 0.
                play((mPosition + 1) % size);
                break;
            case R.id.music_playing:
                playOrPause();
                break;
            case R.id.cancel:
                close();
                break;
        }
    }

    /**
     * mPosition is set first because prev/next and the completion listener read it. The panel
     * updates at once, while the audio loads later.
     */
    private void play(int position) {
        mPosition = position;
        AiSleepMusicBean music = mMusicList.get(position);
        IAiSleepView view = getView();
        // Highlights the row only if the ListView has a choice mode set.
        view.getListview().setItemChecked(position, true);
        view.getRelativeLayoutMusic().setVisibility(View.VISIBLE);
        view.getSongNameTv().setText(music.getMusicName());
        view.getSingerTv().setText(music.getSinger());
        view.getSongTimeTv().setText(music.getMusicTime());
        Glide.with(mContext).load(music.getMusicPic()).placeholder(R.drawable.ic_music_cover).into(view.getSongIv());
        view.getProgressBar().setProgress(0);
        view.getStartOrStopIv().setImageResource(R.drawable.ic_music_pause);

        mHandler.removeCallbacks(mProgressTask);
        // Created once and reused across tracks, so the listeners are registered only at creation.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mPrepared = true;
                    mp.start();
                    // getDuration is in milliseconds, the same unit as getCurrentPosition in the
                    // progress task.
                    getView().getProgressBar().setMax(mp.getDuration());
                    mHandler.post(mProgressTask);
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play((mPosition + 1) % mMusicList.size());
                }
            });
        }
        // reset returns the player to the idle state, whatever it was doing, and setDataSource is
        // allowed only there.
        mMediaPlayer.reset();
        mPrepared = false;
        try {
            mMediaPlayer.setDataSource(music.getMusicUrl());
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUtil.showToast(MyApp.getContext().getString(R.string.unconnect));
        }
    }

    private void playOrPause() {
        // Ignored while the track is still preparing or failed to load.
        if (!mPrepared) {
            return;
        }
        // The icon shows what the next tap does: play while paused, pause while playing.
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeCallbacks(mProgressTask);
            getView().getStartOrStopIv().setImageResource(R.drawable.ic_music_play);
        } else {
            mMediaPlayer.start();
            mHandler.post(mProgressTask);
            getView().getStartOrStopIv().setImageResource(R.drawable.ic_music_pause);
        }
    }

    private void close() {
        mHandler.removeCallbacks(mProgressTask);
        mMediaPlayer.reset();
        mPrepared = false;
        mPosition = -1;
        IAiSleepView view = getView();
        view.getListview().clearChoices();
        // clearChoices only drops the checked states; requestLayout makes the list redraw its rows
        // without the highlight.
        view.getListview().requestLayout();
        view.getRelativeLayoutMusic().setVisibility(View.GONE);
    }

    /**
     * Polling is cancelled first so the task cannot read a released player.
     */
    @Override
    public void releaseMediaPlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            if (mPrepared && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    /**
     * Reads mMusicList live; each successful load sets a fresh adapter.
     */
    private class MusicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMusicList.size();
        }

        @Override
        public AiSleepMusicBean getItem(int position) {
            return mMusicList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mMusicList.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_sleep_music, parent, false);
            }
            // Every text is set on each bind, so a recycled row never keeps another track's
            // values.
            AiSleepMusicBean music = mMusicList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_music_name)).setText(music.getMusicName());
            ((TextView) convertView.findViewById(R.id.tv_music_singer)).setText(music.getSinger());
            ((TextView) convertView.findViewById(R.id.tv_music_time)).setText(music.getMusicTime());
            return convertView;
        }
    }
}
