/*
 * Receives the result of an asynchronous media query started through AsyncQueryHandler, keeps the
 * cursor, and hands it to the CursorAdapter if one was passed as the cookie. getItem and
 * getMusicCount read that same cursor, so they return null or 0 until the query completes.
 */
package com.welrinor.welrinor2018.utils;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.CursorAdapter;

import com.welrinor.welrinor2018.model.bean.MusicItemBean;

/**
 * Queries the device's music in the background; the result goes to the CursorAdapter passed as
 * cookie and stays here for getItem and getMusicCount.
 */
public class MusicQueryHandler extends AsyncQueryHandler {

    /**
     * The same cursor the adapter shows; the methods below treat a closed cursor as empty.
     */
    private Cursor mCursor;

    public MusicQueryHandler(ContentResolver cr) {
        super(cr);
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        mCursor = cursor;
        if (cookie instanceof CursorAdapter) {
            ((CursorAdapter) cookie).changeCursor(cursor);
        }
    }

    public MusicItemBean getItem(int position) {
        // moveToPosition returns false for a position out of range, and the method then returns
        // null.
        if (mCursor == null || mCursor.isClosed() || !mCursor.moveToPosition(position)) {
            return null;
        }
        MusicItemBean item = new MusicItemBean();
        // getColumnIndexOrThrow throws if the query's projection lacks any of these columns.
        item.setId(mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)));
        item.setData(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
        item.setTitle(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
        item.setDisplayName(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)));
        item.setSize(mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)));
        item.setDuration(mCursor.getLong(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)));
        item.setArtist(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)));
        return item;
    }

    public int getMusicCount() {
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }
}
