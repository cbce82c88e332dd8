/*
 * Binds the views of a DealPictureActivity layout to the activity's fields and connects its click
 * handlers. bind() looks up each required id in the source through the Finder, casts the view into
 * the matching field, and gives each clickable view a debouncing listener that forwards to the
 * activity's onViewClicked. Those clickable views are also kept on the returned InnerUnbinder. Its
 * unbind() later clears their listeners and nulls the fields. unbind() may run only once per bind.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.widget.MyFrameLayoutCanvas;

/**
 * Has no fields of its own, so each bind call builds and returns its own unbinder holding that
 * call's target.
 */
public class DealPictureActivity$$ViewBinder<T extends DealPictureActivity> implements ViewBinder<T> {
  /**
   * In ButterKnife's Finder, findRequiredView throws when an id is absent, and its message names
   * the field or method given in the text argument. A layout missing any of these ids therefore
   * fails the whole bind rather than leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is a protected hook, so a subclass of this binder can return its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.image_take_photo_again, "field 'mImageTakePhotoAgain' and method 'onViewClicked'");
    target.mImageTakePhotoAgain = finder.castView(view, R.id.image_take_photo_again, "field 'mImageTakePhotoAgain'");
    // Only views that get a listener are stored on the unbinder, because unbind must reach them
    // again to clear the listener; views bound to a field only are released just by nulling the
    // field.
    unbinder.imageTakePhotoAgainView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a click that arrives right after another
    // before calling doClick. Every clickable view here routes to the same onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_take_photo_again, "field 'mTvTakePhotoAgain' and method 'onViewClicked'");
    target.mTvTakePhotoAgain = finder.castView(view, R.id.tv_take_photo_again, "field 'mTvTakePhotoAgain'");
    unbinder.tvTakePhotoAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to the eye container carry no click handling, so they are only cast and
    // stored in the target.
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.image_eye, "field 'mImageEye'");
    target.mImageEye = finder.castView(view, R.id.image_eye, "field 'mImageEye'");
    view = finder.findRequiredView(source, R.id.tv_eye, "field 'mTvEye'");
    target.mTvEye = finder.castView(view, R.id.tv_eye, "field 'mTvEye'");
    view = finder.findRequiredView(source, R.id.image_nose, "field 'mImageNose'");
    target.mImageNose = finder.castView(view, R.id.image_nose, "field 'mImageNose'");
    view = finder.findRequiredView(source, R.id.tv_nose, "field 'mTvNose'");
    target.mTvNose = finder.castView(view, R.id.tv_nose, "field 'mTvNose'");
    view = finder.findRequiredView(source, R.id.image_mounth, "field 'mImageMounth'");
    target.mImageMounth = finder.castView(view, R.id.image_mounth, "field 'mImageMounth'");
    view = finder.findRequiredView(source, R.id.tv_mounth, "field 'mTvMounth'");
    target.mTvMounth = finder.castView(view, R.id.tv_mounth, "field 'mTvMounth'");
    view = finder.findRequiredView(source, R.id.image_eyebrow, "field 'mImageEyebrow'");
    target.mImageEyebrow = finder.castView(view, R.id.image_eyebrow, "field 'mImageEyebrow'");
    view = finder.findRequiredView(source, R.id.tv_eyebrow, "field 'mTvEyebrow'");
    target.mTvEyebrow = finder.castView(view, R.id.tv_eyebrow, "field 'mTvEyebrow'");
    view = finder.findRequiredView(source, R.id.ll_choose_accpoint_before, "field 'mLlChooseAccpointBefore'");
    target.mLlChooseAccpointBefore = finder.castView(view, R.id.ll_choose_accpoint_before, "field 'mLlChooseAccpointBefore'");
    view = finder.findRequiredView(source, R.id.tv_acupoint_name, "field 'mTvAcupointName'");
    target.mTvAcupointName = finder.castView(view, R.id.tv_acupoint_name, "field 'mTvAcupointName'");
    view = finder.findRequiredView(source, R.id.tv_acupoint_intro, "field 'mTvAcupointIntro'");
    target.mTvAcupointIntro = finder.castView(view, R.id.tv_acupoint_intro, "field 'mTvAcupointIntro'");
    view = finder.findRequiredView(source, R.id.ll_choose_accpoint_after, "field 'mLlChooseAccpointAfter'");
    target.mLlChooseAccpointAfter = finder.castView(view, R.id.ll_choose_accpoint_after, "field 'mLlChooseAccpointAfter'");
    // The eye container is both a field and a click source, so it is stored on the target and on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.ll_eye_container, "field 'mLlEyeContainer' and method 'onViewClicked'");
    target.mLlEyeContainer = finder.castView(view, R.id.ll_eye_container, "field 'mLlEyeContainer'");
    unbinder.llEyeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_add_acupoint_container, "field 'mRlAddAcupointContainer'");
    target.mRlAddAcupointContainer = finder.castView(view, R.id.rl_add_acupoint_container, "field 'mRlAddAcupointContainer'");
    view = finder.findRequiredView(source, R.id.ll_left_add_acupoint_container, "field 'mLlLeftAddAcupointContainer'");
    target.mLlLeftAddAcupointContainer = finder.castView(view, R.id.ll_left_add_acupoint_container, "field 'mLlLeftAddAcupointContainer'");
    view = finder.findRequiredView(source, R.id.ll_right_add_acupoint_container, "field 'mLlRightAddAcupointContainer'");
    target.mLlRightAddAcupointContainer = finder.castView(view, R.id.ll_right_add_acupoint_container, "field 'mLlRightAddAcupointContainer'");
    view = finder.findRequiredView(source, R.id.rl_deal_pic_acupoint_description_container, "field 'mRlDealPicAcupointDesContainer'");
    target.mRlDealPicAcupointDesContainer = finder.castView(view, R.id.rl_deal_pic_acupoint_description_container, "field 'mRlDealPicAcupointDesContainer'");
    view = finder.findRequiredView(source, R.id.iv_close_bottom_acupoint_description, "field 'mIvCloseBottomAcupointDes' and method 'onViewClicked'");
    target.mIvCloseBottomAcupointDes = finder.castView(view, R.id.iv_close_bottom_acupoint_description, "field 'mIvCloseBottomAcupointDes'");
    unbinder.closeBottomDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_acupoint_name, "field 'mTvBottomAcupointName'");
    target.mTvBottomAcupointName = finder.castView(view, R.id.tv_bottom_acupoint_name, "field 'mTvBottomAcupointName'");
    view = finder.findRequiredView(source, R.id.tv_bottom_acupoint_description, "field 'mTvBottomAcupointDes'");
    target.mTvBottomAcupointDes = finder.castView(view, R.id.tv_bottom_acupoint_description, "field 'mTvBottomAcupointDes'");
    view = finder.findRequiredView(source, R.id.mfl_canvas, "field 'mFlCanvas'");
    target.mFlCanvas = finder.castView(view, R.id.mfl_canvas, "field 'mFlCanvas'");
    view = finder.findRequiredView(source, R.id.rl_shareCode, "field 'mRlShareCode'");
    target.mRlShareCode = finder.castView(view, R.id.rl_shareCode, "field 'mRlShareCode'");
    view = finder.findRequiredView(source, R.id.ll_deal_pic_acupoint_description_container, "field 'mLldescriptionContainer'");
    target.mLldescriptionContainer = finder.castView(view, R.id.ll_deal_pic_acupoint_description_container, "field 'mLldescriptionContainer'");
    // The nose, mouth and eyebrow containers have no field in the activity. They are looked up
    // only to attach the click listener, and unbind only clears their listeners.
    view = finder.findRequiredView(source, R.id.ll_nose_container, "method 'onViewClicked'");
    unbinder.noseContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mouth_container, "method 'onViewClicked'");
    unbinder.mouthContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_eyebrow_container, "method 'onViewClicked'");
    unbinder.eyebrowContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder keeps the target reachable until unbind() is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the eight views that got click listeners, so all of them can be
   * released in one call.
   */
  protected static class InnerUnbinder<T extends DealPictureActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(); null marks the bindings as already cleared.
     */
    private T target;

    /**
     * Package-private so bind() in the enclosing class can fill it directly after each lookup.
     */
    View imageTakePhotoAgainView;

    View tvTakePhotoAgainView;

    View shareView;

    View closeBottomDesView;

    View llEyeContainerView;

    View noseContainerView;

    View mouthContainerView;

    View eyebrowContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws instead of running the clearing twice. Because this method is
      // final, the check and the reset of target always wrap the protected unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the work so the unbinder no longer holds the activity.
      target = null;
    }

    /**
     * Takes the target as a parameter, so an override still sees it even though the field is reset
     * right after this returns.
     */
    protected void unbind(T target) {
      // Each anonymous listener captures target. Removing the listener stops the view from keeping
      // the activity reachable; nulling the field does the reverse.
      imageTakePhotoAgainView.setOnClickListener(null);
      target.mImageTakePhotoAgain = null;

      tvTakePhotoAgainView.setOnClickListener(null);
      target.mTvTakePhotoAgain = null;

      shareView.setOnClickListener(null);
      target.mIvShare = null;
      target.mToolBar = null;
      target.mIvPic = null;
      target.mImageEye = null;
      target.mTvEye = null;
      target.mImageNose = null;
      target.mTvNose = null;
      target.mImageMounth = null;
      target.mTvMounth = null;
      target.mImageEyebrow = null;
      target.mTvEyebrow = null;
      target.mLlChooseAccpointBefore = null;
      target.mTvAcupointName = null;
      target.mTvAcupointIntro = null;
      target.mLlChooseAccpointAfter = null;
      llEyeContainerView.setOnClickListener(null);
      target.mLlEyeContainer = null;
      target.mRlAddAcupointContainer = null;
      target.mLlLeftAddAcupointContainer = null;
      target.mLlRightAddAcupointContainer = null;
      target.mRlDealPicAcupointDesContainer = null;
      closeBottomDesView.setOnClickListener(null);
      target.mIvCloseBottomAcupointDes = null;
      target.mTvBottomAcupointName = null;
      target.mTvBottomAcupointDes = null;
      target.mFlCanvas = null;
      target.mRlShareCode = null;
      target.mLldescriptionContainer = null;

      // These three views only had a listener bound, so there is no field to null for them.
      noseContainerView.setOnClickListener(null);
      mouthContainerView.setOnClickListener(null);
      eyebrowContainerView.setOnClickListener(null);
    }
  }
}
