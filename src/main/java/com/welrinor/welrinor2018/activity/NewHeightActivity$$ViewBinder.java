/*
 * Wires NewHeightActivity's views to its fields. bind looks up each view by id in the source,
 * casts it to the field's type and stores it on the target. For the save and next buttons it also
 * attaches a debounced click listener that forwards to target.onViewClicked. The returned
 * InnerUnbinder keeps those two buttons so that unbind can detach their listeners and null every
 * field bind set. bind must run before the activity touches its fields, and unbind may run only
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

public class NewHeightActivity$$ViewBinder<T extends com.welrinor.welrinor2018.activity.NewHeightActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the layout lacks the id, so every
    // field below is non-null after bind. The quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // Kept on the unbinder because unbind nulls the field itself but still has to remove the
    // listener from this view.
    unbinder.btnSaveView = view;
    // Both buttons route to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    view = finder.findRequiredView(source, R.id.height_value, "field 'mHeightValue'");
    target.mHeightValue = finder.castView(view, R.id.height_value, "field 'mHeightValue'");
    view = finder.findRequiredView(source, R.id.ruler_height, "field 'mRulerHeight'");
    target.mRulerHeight = finder.castView(view, R.id.ruler_height, "field 'mRulerHeight'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.welrinor.welrinor2018.activity.NewHeightActivity> implements Unbinder {
    private T target;

    View btnSaveView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call lands here because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each listener is cleared before its field, and every bound field ends null, so
     * the views are no longer held through the activity.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      btnSaveView.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mFemale = null;
      target.mHeightValue = null;
      target.mRulerHeight = null;
      nextView.setOnClickListener(null);
      target.mNext = null;
    }
  }
}
