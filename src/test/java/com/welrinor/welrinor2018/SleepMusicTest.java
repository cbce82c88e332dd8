/*
 * Opens the sleep-music screen for a freshly signed-in user and checks its track list, its player
 * bar and the MediaPlayer behind it, using Robolectric's ShadowMediaPlayer. openSleep records
 * every MediaPlayer the app creates in players and registers media info for each listed track URL.
 * tapTrack then taps a row and waits until the first player plays. Tests only ever read
 * players.get(0) across track changes, so they expect the screen to reuse one player.
 */
package com.welrinor.welrinor2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welrinor.welrinor2018.activity.AiSleepActivity;
import com.welrinor.welrinor2018.activity.LoginActivity;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.model.bean.response.AiSleepMusicBean;
import com.welrinor.welrinor2018.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SleepMusicTest extends AppTest {

    /**
     * Filled by the create listener; JUnit builds a new test instance per test, so each test
     * starts with an empty list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** Signs a new user in, opens the sleep screen from the main screen and waits for the tracks. */
    private ActivityController<AiSleepActivity> openSleep(String mobile) {
        signInNewUser(mobile);
        // Registered before the activities are built, so players the app creates during setup are
        // caught too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.btn_ai_sleep);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause();
        // Built with the intent MainActivity started, so the sleep screen gets whatever extras the
        // app put on it.
        ActivityController<AiSleepActivity> controller = Robolectric.buildActivity(AiSleepActivity.class, intent).setup();
        ListView list = controller.get().findViewById(R.id.music);
        // The adapter is set only when the track list arrives from the server.
        waitFor(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String url = ((AiSleepMusicBean) list.getAdapter().getItem(i)).getMusicUrl();
            // Tells the shadow player about each source: 60000 ms long and prepared with no delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        return controller;
    }

    private void tapTrack(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.music);
        // Passes a real row view and uses the position as id, as a tap on the list would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Playback starts after preparation, so the test waits for it.
        waitFor(() -> players.get(0).isPlaying());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTracksAndPlaysTappedOne() {
        AiSleepActivity sleep = openSleep("13970000001").get();
        ListView list = sleep.findViewById(R.id.music);
        assertEquals(6, list.getAdapter().getCount());
        assertEquals(View.GONE, sleep.findViewById(R.id.music_player).getVisibility());
        tapTrack(sleep, 2);
        assertEquals(View.VISIBLE, sleep.findViewById(R.id.music_player).getVisibility());
        assertEquals("海浪轻拍", text(sleep, R.id.playing_music_name));
        assertEquals("海岸录音室", text(sleep, R.id.playing_music_singer));
        // The shown time comes from the track data, not the player: the registered media lasts
        // 60000 ms, which would be 01:00.
        assertEquals("05:02", text(sleep, R.id.playing_music_time));
        String url = ((AiSleepMusicBean) list.getAdapter().getItem(2)).getMusicUrl();
        // The player was given the tapped track's URL.
        assertEquals(DataSource.toDataSource(url), shadowOf(players.get(0)).getDataSource());
    }

    @Test
    public void nextPreviousPauseAndClose() {
        AiSleepActivity sleep = openSleep("13970000002").get();
        tapTrack(sleep, 0);
        click(sleep, R.id.to_next_song);
        waitFor(() -> players.get(0).isPlaying());
        assertEquals("林间溪流", text(sleep, R.id.playing_music_name));
        click(sleep, R.id.to_prev_song);
        // The second previous press starts from the first track, so the name asserted next fixes
        // how previous behaves there.
        click(sleep, R.id.to_prev_song);
        waitFor(() -> players.get(0).isPlaying());
        assertEquals("摇篮曲", text(sleep, R.id.playing_music_name));
        // music_playing toggles pause and play on the same player.
        click(sleep, R.id.music_playing);
        assertFalse(players.get(0).isPlaying());
        click(sleep, R.id.music_playing);
        assertTrue(players.get(0).isPlaying());
        click(sleep, R.id.cancel);
        assertFalse(players.get(0).isPlaying());
        assertEquals(View.GONE, sleep.findViewById(R.id.music_player).getVisibility());
    }

    @Test
    public void leavingFreesThePlayer() {
        ActivityController<AiSleepActivity> controller = openSleep("13970000003");
        tapTrack(controller.get(), 1);
        // ShadowMediaPlayer reaches END only through release(), so this state shows leaving the
        // screen released the player.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void invalidTokenGoesToLogin() {
        // Backend.authorize knows no such token and answers 4003, so the screen shows a toast and
        // starts LoginActivity.
        SpUtils.getInstance().putString("token", "expired");
        AiSleepActivity sleep = start(AiSleepActivity.class);
        waitFor(() -> toast() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(sleep).getNextStartedActivity().getComponent().getClassName());
    }
}
