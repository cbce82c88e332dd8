/*
 * Robolectric tests of the ignition screen and its background music picker. `openIgnition` reaches
 * the screen through the main screen's entry and waits until the round progress bar shows 50.
 * DeviceMusic, registered for the "media" authority, answers every query with the same two songs,
 * so the picker's list length and titles are known. A test must register the provider, and grant
 * storage permission where needed, before any screen queries music.
 */
package com.welrinor.welrinor2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welrinor.welrinor2018.activity.IgnitionActivity;
import com.welrinor.welrinor2018.activity.IgnitionBackgroundMusicActivity;
import com.welrinor.welrinor2018.activity.MainActivity;
import com.welrinor.welrinor2018.widget.RoundProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class IgnitionTest extends AppTest {

    /** The device's music store with two songs. */
    public static class DeviceMusic extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Each row holds seven values in a fixed order, so they line up only with a projection
            // of exactly those seven columns in that order.
            cursor.addRow(new Object[]{1L, "/sdcard/Music/a.mp3", "晨光", "a.mp3", 1000L, 180000L, "甲"});
            cursor.addRow(new Object[]{2L, "/sdcard/Music/b.mp3", "晚风", "b.mp3", 2000L, 200000L, "乙"});
            // Selection, arguments and sort order are ignored: every query returns both songs.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static IgnitionActivity openIgnition() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.btn_ignition);
        // The main screen is only paused, not destroyed, before the ignition screen is built.
        main.pause();
        IgnitionActivity ignition = (IgnitionActivity) follow(main.get());
        RoundProgressBar bar = ignition.findViewById(R.id.roundProgressBar2);
        // Opening is not complete until the progress bar reaches 50.
        waitFor(() -> bar.getProgress() == 50);
        return ignition;
    }

    private static String rowTitle(ListView list, int position) {
        // Asks the adapter for a fresh row view, so the ListView needs no layout pass.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_bg_music_title)).getText().toString();
    }

    @Test
    public void progressAndDoorSettingDialog() {
        IgnitionActivity ignition = openIgnition();
        click(ignition, R.id.tv_ignition_door);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("档位设置", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The gear dialog offers five choices.
        assertEquals(5, ((ListView) dialog.findViewById(R.id.lv_dialog)).getAdapter().getCount());
        dialog.findViewById(R.id.tv_dialog_sure).performClick();
        assertEquals("确认", toast());
        // Confirming shows a toast and closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void musicEntryListsDeviceMusic() {
        Robolectric.setupContentProvider(DeviceMusic.class, "media");
        // With permission already granted, the picker can list songs as soon as it opens.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        IgnitionActivity ignition = openIgnition();
        click(ignition, R.id.music_name);
        Activity music = follow(ignition);
        assertEquals(IgnitionBackgroundMusicActivity.class, music.getClass());
        ListView list = music.findViewById(R.id.lv_background_music);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("晨光", rowTitle(list, 0));
        assertEquals("晚风", rowTitle(list, 1));

        // Closing the picker and tapping the entry again must open the picker a second time.
        music.finish();
        click(ignition, R.id.music_name);
        assertEquals(IgnitionBackgroundMusicActivity.class, follow(ignition).getClass());
    }

    @Test
    public void musicScreenAsksForPermissionFirst() {
        Robolectric.setupContentProvider(DeviceMusic.class, "media");
        IgnitionBackgroundMusicActivity music = start(IgnitionBackgroundMusicActivity.class);
        ListView list = music.findViewById(R.id.lv_background_music);
        // Without permission the list stays empty and the no-music view is shown until access is
        // granted.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, music.findViewById(R.id.tv_no_music).getVisibility());
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(music).getLastRequestedPermission().requestedPermissions[0]);
        // Reports the grant the way the system would; the picker then loads the two songs.
        music.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("晨光", rowTitle(list, 0));
    }
}
