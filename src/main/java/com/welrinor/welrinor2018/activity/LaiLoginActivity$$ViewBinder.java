/*
 * Connects LaiLoginActivity's annotated fields to views in its inflated layout and routes clicks
 * on the login button to onViewClicked. bind finds each required view by id, casts it to the
 * field's type and stores it on the target. InnerUnbinder later reverses every step.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class LaiLoginActivity$$ViewBinder<T extends LaiLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.laiai_num, "field 'mLaiaiNum'");
    target.mLaiaiNum = finder.castView(view, R.id.laiai_num, "field 'mLaiaiNum'");
    view = finder.findRequiredView(source, R.id.laiai_psw, "field 'mLaiaiPsw'");
    target.mLaiaiPsw = finder.castView(view, R.id.laiai_psw, "field 'mLaiaiPsw'");
    // The description string is used in the error raised when the view is missing, and it names
    // both the field and the method that need it.
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    // The unbinder keeps its own reference to the button so that unbind can detach the listener.
    unbinder.loginView = view;
    // The listener captures target, so the activity stays reachable from the button until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LaiLoginActivity> implements Unbinder {
    View loginView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLaiaiNum = null;
      target.mLaiaiPsw = null;
      // Removing the listener also drops its captured reference to the activity.
      loginView.setOnClickListener(null);
      target.mLogin = null;
      target.mTvTitle = null;
      target.mToolBar = null;
    }
  }
}
