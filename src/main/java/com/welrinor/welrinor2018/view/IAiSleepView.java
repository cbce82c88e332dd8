/*
 * Exposes the widgets of a music playback screen to its caller: a progress bar, a song list, the
 * current song's name, singer, image and time, and the play, previous, next and cancel controls.
 */
package com.welrinor.welrinor2018.view;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public interface IAiSleepView {

    ProgressBar getProgressBar();

    RelativeLayout getRelativeLayoutMusic();

    ListView getListview();

    TextView getSongNameTv();

    TextView getSingerTv();

    ImageView getSongIv();

    TextView getSongTimeTv();

    ImageView getStartOrStopIv();

    ImageView getPreviousSongIv();

    ImageView getNextSongIv();

    ImageView getImageViewCancel();
}
