/*
 * Binds NewPlanActivity's views and click handlers for ButterKnife. bind looks up each required
 * view by id in source and casts it into the matching field of target. Nine clickable views are
 * also stored on an InnerUnbinder and given a listener that forwards the click to
 * target.onViewClicked. The returned InnerUnbinder keeps target and those nine views, so its
 * unbind can later detach the listeners and null every field. bind needs a layout that holds every
 * listed id, and unbind may run only once per bind.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class NewPlanActivity$$ViewBinder<T extends NewPlanActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup so each clickable view can be recorded on it as soon
   * as it is found. A missing id or a view of the wrong type makes the finder throw, which stops
   * binding partway and leaves the fields bound before it already set.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder that
    // clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument only describes the binding; the finder puts it into its error message
    // when the id is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = (Toolbar) finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.et_plan_target, "field 'mEtTarget'");
    target.mEtTarget = (EditText) finder.castView(view, R.id.et_plan_target, "field 'mEtTarget'");
    view = finder.findRequiredView(source, R.id.et_plan_remark, "field 'mEtRemark'");
    target.mEtRemark = (EditText) finder.castView(view, R.id.et_plan_remark, "field 'mEtRemark'");
    view = finder.findRequiredView(source, R.id.et_plan_user, "field 'mEtPlanUser'");
    target.mEtPlanUser = (EditText) finder.castView(view, R.id.et_plan_user, "field 'mEtPlanUser'");
    view = finder.findRequiredView(source, R.id.tv_plan_start_time, "field 'mTvPlanPeriodStartDate'");
    target.mTvPlanPeriodStartDate = (TextView) finder.castView(view, R.id.tv_plan_start_time, "field 'mTvPlanPeriodStartDate'");
    // The description names both the field and the method because this one view feeds both
    // bindings.
    view = finder.findRequiredView(source, R.id.rl_make_plan_period_start_date_container, "field 'mRlPlanStartTimeContainer' and method 'onViewClicked'");
    target.mRlPlanStartTimeContainer = (RelativeLayout) finder.castView(view, R.id.rl_make_plan_period_start_date_container, "field 'mRlPlanStartTimeContainer'");
    // The view is kept on the unbinder so unbind can remove the listener after the activity's
    // field has been nulled.
    unbinder.startDateContainerView = view;
    // Each clickable view gets its own listener object, but all of them forward to the single
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked can switch on p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_make_plan_period_end_date_container, "field 'mRlPlanEndTimeContainer' and method 'onViewClicked'");
    target.mRlPlanEndTimeContainer = (RelativeLayout) finder.castView(view, R.id.rl_make_plan_period_end_date_container, "field 'mRlPlanEndTimeContainer'");
    unbinder.endDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plan_end_time, "field 'mTvPlanPeriodEndDate'");
    target.mTvPlanPeriodEndDate = (TextView) finder.castView(view, R.id.tv_plan_end_time, "field 'mTvPlanPeriodEndDate'");
    view = finder.findRequiredView(source, R.id.et_plan_name, "field 'mEtPlanName'");
    target.mEtPlanName = (EditText) finder.castView(view, R.id.et_plan_name, "field 'mEtPlanName'");
    view = finder.findRequiredView(source, R.id.et_plan_level, "field 'mEtPlanLevel'");
    target.mEtPlanLevel = (EditText) finder.castView(view, R.id.et_plan_level, "field 'mEtPlanLevel'");
    view = finder.findRequiredView(source, R.id.iv_add_image, "field 'mBtnAddImage' and method 'onViewClicked'");
    target.mBtnAddImage = (ImageView) finder.castView(view, R.id.iv_add_image, "field 'mBtnAddImage'");
    unbinder.addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_make_new_plan, "field 'mBtnMakeNewPlan' and method 'onViewClicked'");
    target.mBtnMakeNewPlan = (Button) finder.castView(view, R.id.btn_make_new_plan, "field 'mBtnMakeNewPlan'");
    unbinder.makeNewPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerViews, layouts and labels without a click handler are only looked up and cast;
    // nothing about them is stored on the unbinder.
    view = finder.findRequiredView(source, R.id.body_recyclerView, "field 'mBodyRecyclerView'");
    target.mBodyRecyclerView = (RecyclerView) finder.castView(view, R.id.body_recyclerView, "field 'mBodyRecyclerView'");
    view = finder.findRequiredView(source, R.id.to_left_more, "field 'mToLeftMore' and method 'onViewClicked'");
    target.mToLeftMore = (ImageView) finder.castView(view, R.id.to_left_more, "field 'mToLeftMore'");
    unbinder.toLeftMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.acupoint_recyclerView, "field 'mAcupointRecyclerView'");
    target.mAcupointRecyclerView = (RecyclerView) finder.castView(view, R.id.acupoint_recyclerView, "field 'mAcupointRecyclerView'");
    view = finder.findRequiredView(source, R.id.to_right_more, "field 'mToRightMore' and method 'onViewClicked'");
    target.mToRightMore = (ImageView) finder.castView(view, R.id.to_right_more, "field 'mToRightMore'");
    unbinder.toRightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_acupoint_container, "field 'mLlAddAcupointContainer'");
    target.mLlAddAcupointContainer = (LinearLayout) finder.castView(view, R.id.ll_add_acupoint_container, "field 'mLlAddAcupointContainer'");
    view = finder.findRequiredView(source, R.id.tv_remark_number, "field 'mTvRemarkNumber'");
    target.mTvRemarkNumber = (TextView) finder.castView(view, R.id.tv_remark_number, "field 'mTvRemarkNumber'");
    view = finder.findRequiredView(source, R.id.tv_target_number, "field 'mTvTargetNumber'");
    target.mTvTargetNumber = (TextView) finder.castView(view, R.id.tv_target_number, "field 'mTvTargetNumber'");
    view = finder.findRequiredView(source, R.id.rl_plan_remind_start_time_container, "field 'mRlPlanRemindStartTimeContainer' and method 'onViewClicked'");
    target.mRlPlanRemindStartTimeContainer = (RelativeLayout) finder.castView(view, R.id.rl_plan_remind_start_time_container, "field 'mRlPlanRemindStartTimeContainer'");
    unbinder.remindStartTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_plan_remind_end_time_container, "field 'mRlPlanRemindEndTimeContainer' and method 'onViewClicked'");
    target.mRlPlanRemindEndTimeContainer = (RelativeLayout) finder.castView(view, R.id.rl_plan_remind_end_time_container, "field 'mRlPlanRemindEndTimeContainer'");
    unbinder.remindEndTimeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_plan_remind_start_time, "field 'mTvPlanRemindStartTime'");
    target.mTvPlanRemindStartTime = (TextView) finder.castView(view, R.id.tv_plan_remind_start_time, "field 'mTvPlanRemindStartTime'");
    view = finder.findRequiredView(source, R.id.tv_plan_remind_end_time, "field 'mTvPlanRemindEndTime'");
    target.mTvPlanRemindEndTime = (TextView) finder.castView(view, R.id.tv_plan_remind_end_time, "field 'mTvPlanRemindEndTime'");
    // The week day TextViews are bound as fields only; their clicks are wired by the activity in
    // initListener, outside this binder.
    view = finder.findRequiredView(source, R.id.tv_btn_monday, "field 'mTvBtnMonday'");
    target.mTvBtnMonday = (TextView) finder.castView(view, R.id.tv_btn_monday, "field 'mTvBtnMonday'");
    view = finder.findRequiredView(source, R.id.tv_btn_tuesday, "field 'mTvBtnTuesday'");
    target.mTvBtnTuesday = (TextView) finder.castView(view, R.id.tv_btn_tuesday, "field 'mTvBtnTuesday'");
    view = finder.findRequiredView(source, R.id.tv_btn_wednesday, "field 'mTvBtnWednesday'");
    target.mTvBtnWednesday = (TextView) finder.castView(view, R.id.tv_btn_wednesday, "field 'mTvBtnWednesday'");
    view = finder.findRequiredView(source, R.id.tv_btn_thursday, "field 'mTvBtnThursday'");
    target.mTvBtnThursday = (TextView) finder.castView(view, R.id.tv_btn_thursday, "field 'mTvBtnThursday'");
    view = finder.findRequiredView(source, R.id.tv_btn_friday, "field 'mTvBtnFriday'");
    target.mTvBtnFriday = (TextView) finder.castView(view, R.id.tv_btn_friday, "field 'mTvBtnFriday'");
    view = finder.findRequiredView(source, R.id.tv_btn_saturday, "field 'mTvBtnSaturday'");
    target.mTvBtnSaturday = (TextView) finder.castView(view, R.id.tv_btn_saturday, "field 'mTvBtnSaturday'");
    view = finder.findRequiredView(source, R.id.tv_btn_sunday, "field 'mTvBtnSunday'");
    target.mTvBtnSunday = (TextView) finder.castView(view, R.id.tv_btn_sunday, "field 'mTvBtnSunday'");
    view = finder.findRequiredView(source, R.id.ll_plan_week_day_container, "field 'mLlPlanWeekDayContainer'");
    target.mLlPlanWeekDayContainer = (LinearLayout) finder.castView(view, R.id.ll_plan_week_day_container, "field 'mLlPlanWeekDayContainer'");
    // This preview image shares onViewClicked with the add button, and the activity handles both
    // ids with the same branch.
    view = finder.findRequiredView(source, R.id.add_select_img, "field 'mAddSelectImg' and method 'onViewClicked'");
    target.mAddSelectImg = (ImageView) finder.castView(view, R.id.add_select_img, "field 'mAddSelectImg'");
    unbinder.addSelectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder to release the bindings later.
    return unbinder;
  }

  /**
   * Called once at the start of bind with the same target bind received.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends NewPlanActivity> implements Unbinder {
    private T target;

    /**
     * Each of these nine views received a click listener in bind; keeping them here lets unbind
     * reach them without going through the activity's fields.
     */
    View startDateContainerView;

    View endDateContainerView;

    View addImageView;

    View makeNewPlanView;

    View toLeftMoreView;

    View toRightMoreView;

    View remindStartTimeContainerView;

    View remindEndTimeContainerView;

    View addSelectImgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check cannot be skipped: the first call clears the bindings and
     * drops target, and a second call throws IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more. Each stored view's listener is set to null
     * before the matching field is cleared, so the views stop calling into the activity. The
     * stored views are dereferenced without null checks, so this expects the earlier bind to have
     * finished.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolBar = null;
      target.mEtTarget = null;
      target.mEtRemark = null;
      target.mEtPlanUser = null;
      target.mTvPlanPeriodStartDate = null;
      // The listener is removed through the stored view because target's field for it is nulled on
      // the next line.
      startDateContainerView.setOnClickListener(null);
      target.mRlPlanStartTimeContainer = null;
      endDateContainerView.setOnClickListener(null);
      target.mRlPlanEndTimeContainer = null;
      target.mTvPlanPeriodEndDate = null;
      target.mEtPlanName = null;
      target.mEtPlanLevel = null;
      addImageView.setOnClickListener(null);
      target.mBtnAddImage = null;
      makeNewPlanView.setOnClickListener(null);
      target.mBtnMakeNewPlan = null;
      target.mBodyRecyclerView = null;
      toLeftMoreView.setOnClickListener(null);
      target.mToLeftMore = null;
      target.mAcupointRecyclerView = null;
      toRightMoreView.setOnClickListener(null);
      target.mToRightMore = null;
      target.mLlAddAcupointContainer = null;
      target.mTvRemarkNumber = null;
      target.mTvTargetNumber = null;
      remindStartTimeContainerView.setOnClickListener(null);
      target.mRlPlanRemindStartTimeContainer = null;
      remindEndTimeContainerView.setOnClickListener(null);
      target.mRlPlanRemindEndTimeContainer = null;
      target.mTvPlanRemindStartTime = null;
      target.mTvPlanRemindEndTime = null;
      target.mTvBtnMonday = null;
      target.mTvBtnTuesday = null;
      target.mTvBtnWednesday = null;
      target.mTvBtnThursday = null;
      target.mTvBtnFriday = null;
      target.mTvBtnSaturday = null;
      target.mTvBtnSunday = null;
      target.mLlPlanWeekDayContainer = null;
      addSelectImgView.setOnClickListener(null);
      target.mAddSelectImg = null;
    }
  }
}
