/*
 * Binds every view the plan-details screen needs into the activity's fields by resource id and
 * hooks the start button to the activity's click handler. bind looks up each view with
 * findRequiredView, whose description string names the field in the failure it reports when the
 * view is absent, then casts the view to the field's type. The start button's view is also kept in
 * the returned InnerUnbinder, so unbind can still detach its click listener after clearing the
 * activity's own field. An unbinder works once: a second unbind call throws IllegalStateException.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.widget.PartClickableTextView;
import com.welrinor.welrinor2018.widget.RoundImageView;

public class PersonalHealthyPlanDetailsActivity$$ViewBinder<T extends PersonalHealthyPlanDetailsActivity> implements ViewBinder<T> {

  /**
   * Fields are filled one lookup at a time, so if a required view is missing, the finder's failure
   * stops binding partway with the earlier fields already set. The unbinder is created first so
   * the start button's view can be stored into it during binding.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    // This view backs both a field and a click method, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_btn_begin_mox, "field 'mTvBtnBeginMox' and method 'onViewClicked'");
    target.mTvBtnBeginMox = finder.castView(view, R.id.tv_btn_begin_mox, "field 'mTvBtnBeginMox'");
    // Kept outside the target so unbind can still reach this view to remove its listener.
    unbinder.beginMoxView = view;
    // The debouncing listener drops clicks that arrive before it has re-enabled itself after a
    // click, so taps landing together call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.image_plan, "field 'mImagePlan'");
    target.mImagePlan = finder.castView(view, R.id.image_plan, "field 'mImagePlan'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_target, "field 'mTvTarget'");
    target.mTvTarget = finder.castView(view, R.id.tv_target, "field 'mTvTarget'");
    view = finder.findRequiredView(source, R.id.tv_plan_already, "field 'mTvPlanAlready'");
    target.mTvPlanAlready = finder.castView(view, R.id.tv_plan_already, "field 'mTvPlanAlready'");
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'mPbProgressbar'");
    target.mPbProgressbar = finder.castView(view, R.id.pb_progressbar, "field 'mPbProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.ll_add_week_day_container, "field 'mLlAddWeekDayContainer'");
    target.mLlAddWeekDayContainer = finder.castView(view, R.id.ll_add_week_day_container, "field 'mLlAddWeekDayContainer'");
    view = finder.findRequiredView(source, R.id.ll_add_acupoint_container, "field 'mLlAddAcupointContainer'");
    target.mLlAddAcupointContainer = finder.castView(view, R.id.ll_add_acupoint_container, "field 'mLlAddAcupointContainer'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'");
    target.mTvDescription = finder.castView(view, R.id.tv_description, "field 'mTvDescription'");
    view = finder.findRequiredView(source, R.id.activity_finish_planing, "field 'mActivityFinishPlaning'");
    target.mActivityFinishPlaning = finder.castView(view, R.id.activity_finish_planing, "field 'mActivityFinishPlaning'");
    view = finder.findRequiredView(source, R.id.tv_use_amount, "field 'mTvUseAmount'");
    target.mTvUseAmount = finder.castView(view, R.id.tv_use_amount, "field 'mTvUseAmount'");
    view = finder.findRequiredView(source, R.id.iv_share_personal_plan, "field 'mIvSharePersonalPlan'");
    target.mIvSharePersonalPlan = finder.castView(view, R.id.iv_share_personal_plan, "field 'mIvSharePersonalPlan'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind. Clearing the reference afterwards both releases the
   * activity and marks this unbinder as used.
   */
  protected static class InnerUnbinder<T extends PersonalHealthyPlanDetailsActivity> implements Unbinder {
    private T target;

    View beginMoxView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the single-use check and the clearing of target always wrap the overridable
     * unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every bound field back to null. The start button's click listener is removed through
     * the stored view, which stays reachable even though the matching field is nulled on the next
     * step.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolBar = null;
      beginMoxView.setOnClickListener(null);
      target.mTvBtnBeginMox = null;
      target.mImagePlan = null;
      target.mTvUserName = null;
      target.mTvTarget = null;
      target.mTvPlanAlready = null;
      target.mPbProgressbar = null;
      target.mTvDate = null;
      target.mLlAddWeekDayContainer = null;
      target.mLlAddAcupointContainer = null;
      target.mTvDescription = null;
      target.mActivityFinishPlaning = null;
      target.mTvUseAmount = null;
      target.mIvSharePersonalPlan = null;
    }
  }
}
