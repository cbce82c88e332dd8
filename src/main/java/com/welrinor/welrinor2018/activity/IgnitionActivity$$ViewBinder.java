/*
 * Binds eleven view fields of IgnitionActivity through ButterKnife's Finder and wires four of them
 * (the refresh button, door text, music name and ignition button) to the activity's onViewClicked.
 * The returned InnerUnbinder keeps its own references to those four views so that unbind can
 * detach their listeners and then null every field. bind runs once and the unbinder may be used
 * once.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.widget.RoundProgressBar;

public class IgnitionActivity$$ViewBinder<T extends IgnitionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.roundProgressBar2, "field 'mRoundProgressBar2'");
    target.mRoundProgressBar2 = finder.castView(view, R.id.roundProgressBar2, "field 'mRoundProgressBar2'");
    view = finder.findRequiredView(source, R.id.bluetooth_name, "field 'mBluetoothName'");
    target.mBluetoothName = finder.castView(view, R.id.bluetooth_name, "field 'mBluetoothName'");
    view = finder.findRequiredView(source, R.id.tv_bt, "field 'mTvBluetooth'");
    target.mTvBluetooth = finder.castView(view, R.id.tv_bt, "field 'mTvBluetooth'");
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = finder.findRequiredView(source, R.id.refresh_button, "field 'mRefreshButton' and method 'onViewClicked'");
    target.mRefreshButton = finder.castView(view, R.id.refresh_button, "field 'mRefreshButton'");
    // The view is kept on the unbinder so that unbind can remove its listener without reading the
    // activity field.
    unbinder.refreshButtonView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so each burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, and the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_times, "field 'mTvUseTimes'");
    target.mTvUseTimes = finder.castView(view, R.id.tv_use_times, "field 'mTvUseTimes'");
    view = finder.findRequiredView(source, R.id.tv_ignition_door, "field 'mTvIgnitionDoor' and method 'onViewClicked'");
    target.mTvIgnitionDoor = finder.castView(view, R.id.tv_ignition_door, "field 'mTvIgnitionDoor'");
    unbinder.ignitionDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.music_name, "field 'mMusicName' and method 'onViewClicked'");
    target.mMusicName = finder.castView(view, R.id.music_name, "field 'mMusicName'");
    unbinder.musicNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ignition, "field 'mIgnition' and method 'onViewClicked'");
    target.mIgnition = finder.castView(view, R.id.ignition, "field 'mIgnition'");
    unbinder.ignitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ignition_install, "field 'mTvIgnitionInstall'");
    target.mTvIgnitionInstall = finder.castView(view, R.id.tv_ignition_install, "field 'mTvIgnitionInstall'");
    return unbinder;
  }

  /**
   * A hook that lets a subclass supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends IgnitionActivity> implements Unbinder {
    private T target;

    /**
     * These four fields are package-visible so that bind can assign them directly. They are set
     * only for views that have a click listener.
     */
    View refreshButtonView;

    View ignitionDoorView;

    View musicNameView;

    View ignitionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, so the views stop holding the anonymous
     * listeners that capture the target. All eleven fields are cleared.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolBar = null;
      target.mRoundProgressBar2 = null;
      target.mBluetoothName = null;
      target.mTvBluetooth = null;
      refreshButtonView.setOnClickListener(null);
      target.mRefreshButton = null;
      target.mTvUseTimes = null;
      ignitionDoorView.setOnClickListener(null);
      target.mTvIgnitionDoor = null;
      musicNameView.setOnClickListener(null);
      target.mMusicName = null;
      ignitionView.setOnClickListener(null);
      target.mIgnition = null;
      target.mTvIgnitionInstall = null;
    }
  }
}
