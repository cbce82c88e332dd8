/*
 * Binds the views of AiSleepActivity's layout into its annotated fields and clears them again, in
 * the form Butter Knife expects of a ViewBinder. bind looks up each id in source, casts the view
 * to the field's type, and returns an InnerUnbinder that holds the activity. Calling unbind on it
 * later nulls the same fourteen fields. So bind must run before any of those fields is read, and
 * unbind may succeed only once.
 */
package com.welrinor.welrinor2018.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class AiSleepActivity$$ViewBinder<T extends AiSleepActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a binder subclass can return an unbinder that also
    // clears its own fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source instead of leaving the field null.
    // The quoted field name goes into that error message, and castView likewise reports a view of
    // the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.music, "field 'mMusicListView'");
    target.mMusicListView = finder.castView(view, R.id.music, "field 'mMusicListView'");
    // The same lookup and cast, written inline without the shared view variable; the result is the
    // same.
    target.mToPrevSong = finder.castView((View) finder.findRequiredView(source, R.id.to_prev_song, "field 'mToPrevSong'"), R.id.to_prev_song, "field 'mToPrevSong'");
    target.mMusicPlaying = finder.castView((View) finder.findRequiredView(source, R.id.music_playing, "field 'mMusicPlaying'"), R.id.music_playing, "field 'mMusicPlaying'");
    target.mToNextSong = finder.castView((View) finder.findRequiredView(source, R.id.to_next_song, "field 'mToNextSong'"), R.id.to_next_song, "field 'mToNextSong'");
    target.mPbProgressbar = finder.castView((View) finder.findRequiredView(source, R.id.pb_progressbar, "field 'mPbProgressbar'"), R.id.pb_progressbar, "field 'mPbProgressbar'");
    target.mPlayingMusicImage = finder.castView((View) finder.findRequiredView(source, R.id.playing_music_image, "field 'mPlayingMusicImage'"), R.id.playing_music_image, "field 'mPlayingMusicImage'");
    target.mPlayingMusicName = finder.castView((View) finder.findRequiredView(source, R.id.playing_music_name, "field 'mPlayingMusicName'"), R.id.playing_music_name, "field 'mPlayingMusicName'");
    target.mPlayingMusicSinger = finder.castView((View) finder.findRequiredView(source, R.id.playing_music_singer, "field 'mPlayingMusicSinger'"), R.id.playing_music_singer, "field 'mPlayingMusicSinger'");
    target.mPlayingMusicTime = finder.castView((View) finder.findRequiredView(source, R.id.playing_music_time, "field 'mPlayingMusicTime'"), R.id.playing_music_time, "field 'mPlayingMusicTime'");
    target.mCancel = finder.castView((View) finder.findRequiredView(source, R.id.cancel, "field 'mCancel'"), R.id.cancel, "field 'mCancel'");
    view = finder.findRequiredView(source, R.id.music_player, "field 'mMusicPlayer'");
    target.mMusicPlayer = finder.castView(view, R.id.music_player, "field 'mMusicPlayer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AiSleepActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already cleared and throws, instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after the fields are cleared stops the unbinder from holding the
      // activity and arms the guard above.
      target = null;
    }

    /**
     * Protected so a subclass can null extra fields; it nulls exactly the fourteen fields that
     * bind assigned.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mMusicListView = null;
      target.mToPrevSong = null;
      target.mMusicPlaying = null;
      target.mToNextSong = null;
      target.mPbProgressbar = null;
      target.mPlayingMusicImage = null;
      target.mPlayingMusicName = null;
      target.mPlayingMusicSinger = null;
      target.mPlayingMusicTime = null;
      target.mCancel = null;
      target.mMusicPlayer = null;
    }
  }
}
