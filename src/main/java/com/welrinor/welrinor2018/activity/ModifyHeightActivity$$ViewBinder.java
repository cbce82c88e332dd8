/*
 * Connects ModifyHeightActivity's annotated fields to its layout views, and later undoes that
 * connection. bind finds each required view by id in the source, casts it into the matching field
 * of the target, and hooks the save button to the activity's onViewClicked through a click
 * debouncer. It returns an InnerUnbinder that holds the target and the save button. Calling unbind
 * on that object clears the click listener and nulls every bound field, and it may be called only
 * once.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;
import com.zkk.view.rulerview.RulerView;

public class ModifyHeightActivity$$ViewBinder<T extends ModifyHeightActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ModifyHeightActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names both the field and the click method, so a missing btn_save is reported
    // against both.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // Kept on the unbinder so unbind can reach the button to remove its listener without going
    // through the target's field.
    unbinder.view2131689836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    view = finder.findRequiredView(source, R.id.height_value, "field 'mTvHeightValue'");
    target.mTvHeightValue = finder.castView(view, R.id.height_value, "field 'mTvHeightValue'");
    view = finder.findRequiredView(source, R.id.ruler_height, "field 'mRulerHeight'");
    target.mRulerHeight = finder.castView(view, R.id.ruler_height, "field 'mRulerHeight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyHeightActivity> implements Unbinder {
    private T target;

    View view2131689836;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the field clearing in unbind(T)
      // runs at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      view2131689836.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mFemale = null;
      target.mTvHeightValue = null;
      target.mRulerHeight = null;
    }
  }
}
