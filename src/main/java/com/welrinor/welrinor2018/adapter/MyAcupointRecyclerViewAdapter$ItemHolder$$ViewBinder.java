/*
 * Binds the two TextViews of a MyAcupointRecyclerViewAdapter.ItemHolder from its item view and
 * clears them again. bind looks up tv_accpoint_name and tv_s_part, casts each to the field's type,
 * stores them in mTvAccpointName and mTvSPart, and returns an InnerUnbinder that holds the holder.
 */
package com.welrinor.welrinor2018.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class MyAcupointRecyclerViewAdapter$ItemHolder$$ViewBinder<T extends MyAcupointRecyclerViewAdapter.ItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the target field, so a layout lacking this id produces an error
    // pointing at mTvAccpointName.
    view = finder.findRequiredView(source, R.id.tv_accpoint_name, "field 'mTvAccpointName'");
    target.mTvAccpointName = finder.castView(view, R.id.tv_accpoint_name, "field 'mTvAccpointName'");
    view = finder.findRequiredView(source, R.id.tv_s_part, "field 'mTvSPart'");
    target.mTvSPart = finder.castView(view, R.id.tv_s_part, "field 'mTvSPart'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyAcupointRecyclerViewAdapter.ItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so unbinding succeeds once; any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAccpointName = null;
      target.mTvSPart = null;
    }
  }
}
