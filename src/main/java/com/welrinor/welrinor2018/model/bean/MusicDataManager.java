/*
 * Lazily creates one shared instance that queries audio files on external storage through a
 * MusicQueryHandler. It then answers item and count lookups from that handler. queryMusic must run
 * before get or getMusicCount, because the handler field stays null until then. Each queryMusic
 * call replaces the previous handler with a new one built on the context's ContentResolver.
 */
package com.welrinor.welrinor2018.model.bean;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CursorAdapter;

import com.welrinor.welrinor2018.utils.MusicQueryHandler;

public class MusicDataManager {

    private static  MusicDataManager sMusicDataManager;

    private MusicQueryHandler mMusicQueryHandler;

    private MusicDataManager(){}

    public static MusicDataManager getInstance(){
        if(sMusicDataManager == null){
            synchronized (MusicDataManager.class){
                if(sMusicDataManager == null){
                    sMusicDataManager = new MusicDataManager();
                }
            }
        }
        return sMusicDataManager;
    }

    public void queryMusic(Context context, CursorAdapter adapter){
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // Columns requested for each track: id, file path, title, display name, size, duration and
        // artist.
        String[] projects = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST
        };

        mMusicQueryHandler = new MusicQueryHandler(context.getContentResolver());
        mMusicQueryHandler.startQuery(0, adapter, uri, projects, null, null, null);
    }

    /**
     * Returns whatever the current handler holds at this position. It only works after queryMusic
     * has created a handler.
     */
    public MusicItemBean get(int position){
        return mMusicQueryHandler.getItem(position);
    }

    public int getMusicCount(){
        return mMusicQueryHandler.getMusicCount();
    }
}
