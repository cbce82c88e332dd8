/*
 * Binds the sex-editing screen's views from the given source into the target activity's fields.
 * Clicks on the save button and on both sex buttons go to the target's onViewClicked. bind looks
 * up each view by id, casts it into its field, and keeps the three clickable views in the returned
 * unbinder. unbind later clears those listeners and nulls every field, and it may run only once
 * per bind.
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

public class ModifysexActivity$$ViewBinder<T extends ModifysexActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first so each clickable view can be stored on it as it is found,
    // because unbind needs those references to remove the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the message string
    // names the field for that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    unbinder.view2131689836 = view;
    // All three listeners forward to the same onViewClicked, which tells the buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale' and method 'onViewClicked'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    unbinder.view2131690028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.male, "field 'mMale' and method 'onViewClicked'");
    target.mMale = finder.castView(view, R.id.male, "field 'mMale'");
    unbinder.view2131690035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifysexActivity> implements Unbinder {
    private T target;

    View view2131689836;

    View view2131690028;

    View view2131690035;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views held on the unbinder rather than through target
     * fields, so this does not depend on the order in which those fields are nulled.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      view2131689836.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      view2131690028.setOnClickListener(null);
      target.mFemale = null;
      view2131690035.setOnClickListener(null);
      target.mMale = null;
    }
  }
}
