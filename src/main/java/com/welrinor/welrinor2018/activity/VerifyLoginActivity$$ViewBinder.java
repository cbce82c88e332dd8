/*
 * Wires VerifyLoginActivity's eight view fields to the views in its layout, and sends clicks on
 * the login, user-agreement and send-again views to the activity's single onViewClicked handler.
 * bind looks up each view as required, casts it to the field's type and stores it on the target.
 * It then returns an InnerUnbinder that remembers the three clickable views. Calling unbind on
 * that object later detaches their click listeners and clears every field, and it may be called
 * only once.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dalimao.corelibrary.VerificationCodeInput;
import com.welrinor.welrinor2018.R;

public class VerifyLoginActivity$$ViewBinder<T extends VerifyLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found; the final return hands it to the caller for clearing later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails with an error naming the quoted field when the id is absent from the
    // source, so a layout missing any of these ids stops binding here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.phone_number, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phone_number, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.countdown, "field 'mCountdown'");
    target.mCountdown = finder.castView(view, R.id.countdown, "field 'mCountdown'");
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onViewClicked'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    // The view is also kept on the unbinder because unbind nulls target.mLogin and still needs a
    // reference to remove this listener.
    unbinder.loginView = view;
    // The listener is debounced, so rapid repeat taps are dropped; the clicked view is passed on,
    // and onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_agree, "field 'mUserAgree' and method 'onViewClicked'");
    target.mUserAgree = finder.castView(view, R.id.user_agree, "field 'mUserAgree'");
    unbinder.userAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_again, "field 'mSendAgain' and method 'onViewClicked'");
    target.mSendAgain = finder.castView(view, R.id.send_again, "field 'mSendAgain'");
    unbinder.sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verificationCodeInput, "field 'mVerificationCodeInput'");
    target.mVerificationCodeInput = finder.castView(view, R.id.verificationCodeInput, "field 'mVerificationCodeInput'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VerifyLoginActivity> implements Unbinder {
    private T target;

    View loginView;

    View userAgreeView;

    View sendAgainView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of touching
      // fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mPhoneNumber = null;
      target.mCountdown = null;
      // Listeners are removed through the views saved during bind, since the matching target
      // fields are nulled next to them.
      loginView.setOnClickListener(null);
      target.mLogin = null;
      userAgreeView.setOnClickListener(null);
      target.mUserAgree = null;
      sendAgainView.setOnClickListener(null);
      target.mSendAgain = null;
      target.mVerificationCodeInput = null;
      target.mTvTitle = null;
      target.mToolBar = null;
    }
  }
}
