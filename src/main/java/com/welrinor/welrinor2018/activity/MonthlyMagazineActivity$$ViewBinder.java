/*
 * Binds the monthly-magazine screen's title, toolbar and empty-tip layout into the target
 * activity's fields, with no click handlers. The returned unbinder nulls those three fields and
 * refuses a second unbind.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class MonthlyMagazineActivity$$ViewBinder<T extends MonthlyMagazineActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so each of these views must exist in the
    // layout passed as source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.ll_null_tip, "field 'mLlNullTip'");
    target.mLlNullTip = finder.castView(view, R.id.ll_null_tip, "field 'mLlNullTip'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MonthlyMagazineActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after unbinding, so a repeat call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are reset here, because bind attached no listeners.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolBar = null;
      target.mLlNullTip = null;
    }
  }
}
