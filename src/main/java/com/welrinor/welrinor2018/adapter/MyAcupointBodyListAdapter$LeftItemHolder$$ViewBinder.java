/*
 * Binds the two views of a MyAcupointBodyListAdapter.LeftItemHolder from its item view and clears
 * them again. bind looks up tv_accpoint_big_part, casts it and stores it in mTvAccpointBigPart,
 * stores view_selected as a plain View in mViewSelected, and returns an InnerUnbinder that holds
 * the holder.
 */
package com.welrinor.welrinor2018.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class MyAcupointBodyListAdapter$LeftItemHolder$$ViewBinder<T extends MyAcupointBodyListAdapter.LeftItemHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the target field, so a layout lacking this id produces an error
    // that points at mTvAccpointBigPart.
    view = finder.findRequiredView(source, R.id.tv_accpoint_big_part, "field 'mTvAccpointBigPart'");
    target.mTvAccpointBigPart = finder.castView(view, R.id.tv_accpoint_big_part, "field 'mTvAccpointBigPart'");
    view = finder.findRequiredView(source, R.id.view_selected, "field 'mViewSelected'");
    target.mViewSelected = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyAcupointBodyListAdapter.LeftItemHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so unbind works once; a second call throws instead
      // of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAccpointBigPart = null;
      target.mViewSelected = null;
    }
  }
}
