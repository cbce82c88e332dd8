/*
 * Binds seven views of ModifyBitrhdayActivity's layout to its fields and routes clicks on two of
 * them, the save button and the date text, to the activity's onViewClicked. bind finds and casts
 * each required view by id. For the two clickable views it also keeps the raw view on the
 * unbinder, so that unbind can detach their listeners. unbind may run once; it removes both click
 * listeners and nulls every bound field.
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

public class ModifyBitrhdayActivity$$ViewBinder<T extends ModifyBitrhdayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // Kept on the unbinder so the listener can still be removed from this view whatever the
    // target's field holds.
    unbinder.btnSaveView = view;
    // The debouncing listener ignores a click that arrives before its re-enable step, posted on
    // the main thread, has run. It then passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.year_value, "field 'mYearValue'");
    target.mYearValue = finder.castView(view, R.id.year_value, "field 'mYearValue'");
    // The view with id ruler_weight fills the field mRulerYear.
    view = finder.findRequiredView(source, R.id.ruler_weight, "field 'mRulerYear'");
    target.mRulerYear = finder.castView(view, R.id.ruler_weight, "field 'mRulerYear'");
    view = finder.findRequiredView(source, R.id.select_date, "field 'mSelectDate' and method 'onViewClicked'");
    target.mSelectDate = finder.castView(view, R.id.select_date, "field 'mSelectDate'");
    unbinder.selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ModifyBitrhdayActivity> implements Unbinder {
    private T target;

    View btnSaveView;

    View selectDateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      // Each listener is detached through the view the unbinder saved, before the matching field
      // is nulled.
      btnSaveView.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mYearValue = null;
      target.mRulerYear = null;
      selectDateView.setOnClickListener(null);
      target.mSelectDate = null;
      target.mFemale = null;
    }
  }
}
