/*
 * Lists the audio in the device's media store, showing title and artist per row through a cursor
 * adapter, with an empty view while there are no rows. Reading it needs READ_EXTERNAL_STORAGE. If
 * that is granted, the presenter is handed the adapter at once; otherwise the permission is
 * requested and the same call is made from the permission callback. onDestroy drops the cursor.
 */
package com.welrinor.welrinor2018.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.presenter.impl.IgnitionBackgroundMusicPresenterImpl;
import com.welrinor.welrinor2018.utils.ChangeStatusBarUtils;
import com.welrinor.welrinor2018.view.IIgnitionBackgroundMusicView;

/**
 * Lists the music on the device (title and artist) as background music for the ignition.
 */
public class IgnitionBackgroundMusicActivity extends BaseActivity<IIgnitionBackgroundMusicView, IgnitionBackgroundMusicPresenterImpl>
        implements IIgnitionBackgroundMusicView {

    /**
     * Matched in onRequestPermissionsResult to recognise this screen's request.
     */
    private static final int REQUEST_READ_MUSIC = 1;

    private SimpleCursorAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ignition_background_music;
    }

    @Override
    protected IgnitionBackgroundMusicPresenterImpl createPresenter() {
        return new IgnitionBackgroundMusicPresenterImpl(this);
    }

    @Override
    protected void initView() {
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.ignite_music);
        // The cursor starts as null. The two arrays pair by index: TITLE fills tv_bg_music_title
        // and ARTIST fills tv_bg_music_artist. Flag 0 registers no content observer.
        mAdapter = new SimpleCursorAdapter(this, R.layout.item_background_music, null,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                new int[]{R.id.tv_bg_music_title, R.id.tv_bg_music_artist}, 0);
        ListView listView = (ListView) findViewById(R.id.lv_background_music);
        // The empty view shows whenever the adapter has no rows, which includes the time before
        // permission is granted.
        listView.setEmptyView(findViewById(R.id.tv_no_music));
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        ChangeStatusBarUtils.initSystemBar(false, getWindow());
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // initView has already created mAdapter, because BaseActivity runs initView before
            // initData.
            mPresenter.queryMusic(mAdapter);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_MUSIC);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted. In that case, and on denial,
        // nothing is queried and the list stays empty.
        if (requestCode == REQUEST_READ_MUSIC && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPresenter.queryMusic(mAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // changeCursor(null) closes the current cursor, so it is not left open after the screen is
        // gone.
        mAdapter.changeCursor(null);
        super.onDestroy();
    }
}
