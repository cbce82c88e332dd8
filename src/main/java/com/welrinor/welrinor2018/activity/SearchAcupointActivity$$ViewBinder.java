/*
 * Binds the search activity's six view fields to views looked up by resource id, and returns an
 * unbinder that nulls those same fields. bind looks each view up through the Finder and casts it
 * to the field's type, passing the quoted field name for error messages. The unbinder keeps the
 * target until unbind is called once.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class SearchAcupointActivity$$ViewBinder<T extends com.welrinor.welrinor2018.activity.SearchAcupointActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so a subclass overriding createUnbinder can supply
    // its own; it gets the same target that the fields are written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout id et_illness_search feeds the field mEtAcupointSearch, so renaming either side
    // must keep this pairing.
    view = finder.findRequiredView(source, R.id.et_illness_search, "field 'mEtAcupointSearch'");
    target.mEtAcupointSearch = finder.castView(view, R.id.et_illness_search, "field 'mEtAcupointSearch'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view = finder.findRequiredView(source, R.id.rv_search_acupoint, "field 'mRvSearchAcupoint'");
    target.mRvSearchAcupoint = finder.castView(view, R.id.rv_search_acupoint, "field 'mRvSearchAcupoint'");
    view = finder.findRequiredView(source, R.id.search_acupoint_empty, "field 'mSearchAcupointEmpty'");
    target.mSearchAcupointEmpty = finder.castView(view, R.id.search_acupoint_empty, "field 'mSearchAcupointEmpty'");
    view = finder.findRequiredView(source, R.id.tv_empty_tip, "field 'mTvEmptyTip'");
    target.mTvEmptyTip = finder.castView(view, R.id.tv_empty_tip, "field 'mTvEmptyTip'");
    view = finder.findRequiredView(source, R.id.iv_clear_et, "field 'mIvClearEt'");
    target.mIvClearEt = finder.castView(view, R.id.iv_clear_et, "field 'mIvClearEt'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.welrinor.welrinor2018.activity.SearchAcupointActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields set in bind, so a field added there needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.mEtAcupointSearch = null;
      target.mTvCancel = null;
      target.mRvSearchAcupoint = null;
      target.mSearchAcupointEmpty = null;
      target.mTvEmptyTip = null;
      target.mIvClearEt = null;
    }
  }
}
