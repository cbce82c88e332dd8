/*
 * Binds the eight view fields of HealthyPlanDetailsActivity by looking up each layout id in the
 * source through ButterKnife's Finder. It returns an unbinder that later nulls those same fields.
 * bind must finish before the activity reads any field, and the unbinder may be used only once.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.widget.RoundImageView;

public class HealthyPlanDetailsActivity$$ViewBinder<T extends HealthyPlanDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup. If a required view is missing and a lookup throws,
    // the fields assigned before it stay set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView converts the view to the field's declared type and reports the
    // same name if the cast fails.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.image_plan, "field 'mImagePlan'");
    target.mImagePlan = finder.castView(view, R.id.image_plan, "field 'mImagePlan'");
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'mTvIntro'");
    target.mTvIntro = finder.castView(view, R.id.tv_intro, "field 'mTvIntro'");
    view = finder.findRequiredView(source, R.id.tv_accpoint, "field 'mTvAccpoint'");
    target.mTvAccpoint = finder.castView(view, R.id.tv_accpoint, "field 'mTvAccpoint'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.iv_share_health, "field 'mIvShareHealth'");
    target.mIvShareHealth = finder.castView(view, R.id.iv_share_health, "field 'mIvShareHealth'");
    view = finder.findRequiredView(source, R.id.acupointList, "field 'mAcupointListContainer'");
    target.mAcupointListContainer = finder.castView(view, R.id.acupointList, "field 'mAcupointListContainer'");
    return unbinder;
  }

  /**
   * A hook that lets a subclass return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HealthyPlanDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind call throws rather
      // than doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind assigns. A new bound field has to be added in both
     * places.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolBar = null;
      target.mImagePlan = null;
      target.mTvIntro = null;
      target.mTvAccpoint = null;
      target.mTvTip = null;
      target.mIvShareHealth = null;
      target.mAcupointListContainer = null;
    }
  }
}
