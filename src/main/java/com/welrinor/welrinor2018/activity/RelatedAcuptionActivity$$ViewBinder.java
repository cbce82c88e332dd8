/*
 * Binds the nine views of RelatedAcuptionActivity to its @BindView fields. It routes clicks on the
 * three model radio buttons and the health-plan text to onViewClicked. bind needs the activity's
 * layout already set, because every lookup is required and the first missing id ends binding.
 * InnerUnbinder keeps references to the four clickable views, so unbind can remove their listeners
 * and then null every field. After that the activity no longer points at its views. unbind may be
 * called only once.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class RelatedAcuptionActivity$$ViewBinder<T extends RelatedAcuptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each description names the field, and findRequiredView reports it when the id is missing
    // from source.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ll_rootView, "field 'mLlRootView'");
    target.mLlRootView = finder.castView(view, R.id.ll_rootView, "field 'mLlRootView'");
    view = finder.findRequiredView(source, R.id.frame_unity, "field 'mFrameUnity'");
    target.mFrameUnity = finder.castView(view, R.id.frame_unity, "field 'mFrameUnity'");
    // The radio buttons get click listeners of their own even though they sit in mRadioGroup, so
    // the activity's model switching runs from these clicks.
    view = finder.findRequiredView(source, R.id.rb_man, "field 'mRbMan' and method 'onViewClicked'");
    target.mRbMan = finder.castView(view, R.id.rb_man, "field 'mRbMan'");
    // The anonymous listener below captures target, so unbind must detach it through this
    // reference to release the activity.
    unbinder.rbManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_woman, "field 'mRbWoman' and method 'onViewClicked'");
    target.mRbWoman = finder.castView(view, R.id.rb_woman, "field 'mRbWoman'");
    unbinder.rbWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_child, "field 'mRbChild' and method 'onViewClicked'");
    target.mRbChild = finder.castView(view, R.id.rb_child, "field 'mRbChild'");
    unbinder.rbChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    // This fourth click target is a TextView; setting a click listener makes it clickable.
    view = finder.findRequiredView(source, R.id.see_health_plan, "field 'mSeeHealthPlan' and method 'onViewClicked'");
    target.mSeeHealthPlan = finder.castView(view, R.id.see_health_plan, "field 'mSeeHealthPlan'");
    unbinder.seeHealthPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RelatedAcuptionActivity> implements Unbinder {
    private T target;

    View rbManView;

    View rbWomanView;

    View rbChildView;

    View seeHealthPlanView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a repeat call throws instead of touching fields
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mLlRootView = null;
      target.mFrameUnity = null;
      // Listeners are removed through the unbinder's own view references, which stay valid even
      // though the matching fields are nulled alongside.
      rbManView.setOnClickListener(null);
      target.mRbMan = null;
      rbWomanView.setOnClickListener(null);
      target.mRbWoman = null;
      rbChildView.setOnClickListener(null);
      target.mRbChild = null;
      target.mRadioGroup = null;
      seeHealthPlanView.setOnClickListener(null);
      target.mSeeHealthPlan = null;
      // Views without a click listener, such as the toolbar and the radio group, only need their
      // field nulled.
      target.mToolBar = null;
    }
  }
}
