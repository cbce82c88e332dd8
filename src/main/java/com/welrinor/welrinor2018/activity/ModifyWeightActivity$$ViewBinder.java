/*
 * Connects ModifyWeightActivity's fields for the title, save button, toolbar, weight ruler, weight
 * label and body image to their layout views. The save button is the only view given a click
 * listener, a debouncing one that forwards to the target's onViewClicked. bind returns an
 * InnerUnbinder that holds the target and the save button. Its one-time unbind removes that
 * listener and sets all six fields back to null.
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

public class ModifyWeightActivity$$ViewBinder<T extends ModifyWeightActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ModifyWeightActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // Stored before the listener is set, so the unbinder can later detach it from this exact view.
    unbinder.view2131689836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.ruler_weight, "field 'mRulerWeight'");
    target.mRulerWeight = finder.castView(view, R.id.ruler_weight, "field 'mRulerWeight'");
    view = finder.findRequiredView(source, R.id.weight_value, "field 'mWeightValue'");
    target.mWeightValue = finder.castView(view, R.id.weight_value, "field 'mWeightValue'");
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    return unbinder;
  }

  /**
   * Protected and separate from bind, so a subclass binder can return its own InnerUnbinder
   * subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyWeightActivity> implements Unbinder {
    private T target;

    View view2131689836;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws IllegalStateException on a second call, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      view2131689836.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mRulerWeight = null;
      target.mWeightValue = null;
      target.mFemale = null;
    }
  }
}
