/*
 * Passes the music query to MusicDataManager's shared instance, giving it this presenter's
 * activity and the caller's adapter; the presenter itself keeps no state.
 */
package com.welrinor.welrinor2018.presenter.impl;

import android.widget.CursorAdapter;

import com.welrinor.welrinor2018.base.BaseActivity;
import com.welrinor.welrinor2018.base.BasePresenter;
import com.welrinor.welrinor2018.model.bean.MusicDataManager;
import com.welrinor.welrinor2018.presenter.IIgnitionBackgroundMusicPresenter;
import com.welrinor.welrinor2018.view.IIgnitionBackgroundMusicView;

/**
 * Presenter for the background music screen: loads the device's music into the given adapter.
 */
public class IgnitionBackgroundMusicPresenterImpl extends BasePresenter<IIgnitionBackgroundMusicView>
        implements IIgnitionBackgroundMusicPresenter {

    public IgnitionBackgroundMusicPresenterImpl(BaseActivity context) {
        super(context);
    }

    public void queryMusic(CursorAdapter adapter) {
        // How the adapter gets its data is up to MusicDataManager; this presenter only supplies
        // the activity as context.
        MusicDataManager.getInstance().queryMusic(mContext, adapter);
    }
}
