/*
 * Looks up each view that NewWeightActivity marks with @BindView, assigns it to the matching
 * field, and connects the save and next buttons to onViewClicked. The returned InnerUnbinder
 * undoes exactly these steps. bind must run after the activity's layout is set, because every
 * lookup is required. The unbinder keeps its own references to the two clickable views, so it can
 * detach their listeners while it clears the activity's fields.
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

public class NewWeightActivity$$ViewBinder<T extends NewWeightActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description, which names the field, when the id is absent
    // from source. A layout missing any of these seven ids therefore stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    // The listener below captures target, so unbind must detach it through this reference to stop
    // the button from holding the activity.
    unbinder.btnSaveView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs, and the activity
    // adds its own fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    view = finder.findRequiredView(source, R.id.weight_value, "field 'mWeightValue'");
    target.mWeightValue = finder.castView(view, R.id.weight_value, "field 'mWeightValue'");
    view = finder.findRequiredView(source, R.id.ruler_weight, "field 'mRulerWeight'");
    target.mRulerWeight = finder.castView(view, R.id.ruler_weight, "field 'mRulerWeight'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewWeightActivity> implements Unbinder {
    private T target;

    View btnSaveView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      // The listener is cleared through the unbinder's own view reference, which stays usable even
      // though mBtnSave is nulled next.
      btnSaveView.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mFemale = null;
      target.mWeightValue = null;
      target.mRulerWeight = null;
      nextView.setOnClickListener(null);
      target.mNext = null;
    }
  }
}
