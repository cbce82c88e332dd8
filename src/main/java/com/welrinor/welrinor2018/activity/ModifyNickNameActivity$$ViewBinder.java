/*
 * Connects ModifyNickNameActivity's title, save button, toolbar and nickname field to their layout
 * views, and routes save-button clicks to onViewClicked through a click debouncer. bind fills each
 * field from the view found by id in the source. It returns an InnerUnbinder that keeps the target
 * and the save button. That object's unbind detaches the click listener and nulls the four fields,
 * and it throws if called again.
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

public class ModifyNickNameActivity$$ViewBinder<T extends ModifyNickNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ModifyNickNameActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // The unbinder keeps its own reference to the save button so the listener can be cleared
    // whatever the target's field holds at unbind time.
    unbinder.view2131689836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyNickNameActivity> implements Unbinder {
    private T target;

    View view2131689836;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs once per unbinder, from unbind(), which nulls target afterwards; it leaves mTvTitle,
     * mBtnSave, mToolBar and mEtNickname null.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      view2131689836.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mEtNickname = null;
    }
  }
}
