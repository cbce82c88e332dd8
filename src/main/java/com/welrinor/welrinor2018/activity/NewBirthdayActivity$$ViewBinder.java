/*
 * Binds the birthday screen's views into the target activity's fields. Clicks on save, the date
 * field and next go to the target's onViewClicked. Each view is found by id and cast into its
 * field, and the three clickable views are kept on the unbinder. unbind removes those three
 * listeners, nulls every field, and throws if it is called again.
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

public class NewBirthdayActivity$$ViewBinder<T extends NewBirthdayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so each clickable view can be stored on it right
    // after its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    unbinder.view2131689836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    // mFemale gets no listener here; the activity only changes its background.
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    view = finder.findRequiredView(source, R.id.year_value, "field 'mYearValue'");
    target.mYearValue = finder.castView(view, R.id.year_value, "field 'mYearValue'");
    // The field mRulerYear is bound from the ruler_weight id, and the cast fails if that view is
    // not a RulerView.
    view = finder.findRequiredView(source, R.id.ruler_weight, "field 'mRulerYear'");
    target.mRulerYear = finder.castView(view, R.id.ruler_weight, "field 'mRulerYear'");
    view = finder.findRequiredView(source, R.id.select_date, "field 'mSelectDate' and method 'onViewClicked'");
    target.mSelectDate = finder.castView(view, R.id.select_date, "field 'mSelectDate'");
    unbinder.view2131690031 = view;
    // DebouncingOnClickListener passes the click on through doClick, and each anonymous listener
    // only forwards it to onViewClicked, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    unbinder.view2131689802 = view;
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

  protected static class InnerUnbinder<T extends NewBirthdayActivity> implements Unbinder {
    private T target;

    View view2131689836;

    View view2131690031;

    View view2131689802;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target below makes this guard fire on every call after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listener removal uses the views held on the unbinder, so it does not depend on the target
     * fields being nulled alongside it.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      view2131689836.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mFemale = null;
      target.mYearValue = null;
      target.mRulerYear = null;
      view2131690031.setOnClickListener(null);
      target.mSelectDate = null;
      view2131689802.setOnClickListener(null);
      target.mNext = null;
    }
  }
}
