/*
 * Binds five views from MakePlanActivity's layout to its fields and later clears them. bind looks
 * up each id in the source, casts the view to the field's type and stores it on the target. It
 * returns an unbinder that holds the target, and that unbinder's unbind nulls the same five
 * fields; it may be called only once.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class MakePlanActivity$$ViewBinder<T extends MakePlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error that is raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.plan_num_tip, "field 'mPlanNumTip'");
    target.mPlanNumTip = finder.castView(view, R.id.plan_num_tip, "field 'mPlanNumTip'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_new_plan, "field 'mIvNewPlan'");
    target.mIvNewPlan = finder.castView(view, R.id.iv_new_plan, "field 'mIvNewPlan'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MakePlanActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so any second call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolBar = null;
      target.mPlanNumTip = null;
      target.mRecyclerView = null;
      target.mIvNewPlan = null;
    }
  }
}
