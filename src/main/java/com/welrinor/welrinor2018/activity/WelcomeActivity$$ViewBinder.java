/*
 * Binds WelcomeActivity's video view and start button from its layout, failing if either id is
 * missing, and returns an unbinder that clears both fields. No click listeners are attached here,
 * because the activity sets its own.
 */
package com.welrinor.welrinor2018.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.widget.CustomVideoView;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.videoview, "field 'mVideoview'");
    target.mVideoview = finder.castView(view, R.id.videoview, "field 'mVideoview'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart'");
    target.mBtnStart = finder.castView(view, R.id.btn_start, "field 'mBtnStart'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WelcomeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mVideoview = null;
      target.mBtnStart = null;
    }
  }
}
