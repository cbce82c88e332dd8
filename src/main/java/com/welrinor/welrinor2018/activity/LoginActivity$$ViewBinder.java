/*
 * Connects LoginActivity's annotated fields to its inflated layout and routes clicks on five of
 * its views to the single onViewClicked method, which tells them apart by view id. bind finds each
 * required view, casts it to the field's type and stores it on the target. For the clickable views
 * it also keeps the view on the unbinder and attaches a listener. InnerUnbinder undoes all of this
 * in unbind: it clears the listeners through its own view references and nulls the target's
 * fields.
 */
package com.welrinor.welrinor2018.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The phone field gets only a field binding; its text watcher is added later in initListener.
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    // The description string names both the field and the method, so the error for a missing view
    // says what needed it.
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    unbinder.nextView = view;
    // All five listeners are identical and forward the clicked view, so the behaviour comes from
    // onViewClicked's switch on the id, not from which listener fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.other_login, "field 'mOtherLogin' and method 'onViewClicked'");
    target.mOtherLogin = finder.castView(view, R.id.other_login, "field 'mOtherLogin'");
    unbinder.otherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The country code label is clickable too, and it reaches the same picker branch as
    // btn_choose_country_code.
    view = finder.findRequiredView(source, R.id.tv_country_code, "field 'mTvCountryCode' and method 'onViewClicked'");
    target.mTvCountryCode = finder.castView(view, R.id.tv_country_code, "field 'mTvCountryCode'");
    unbinder.countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener captures target, so the activity is reachable from these views until unbind
    // removes the listeners.
    view = finder.findRequiredView(source, R.id.btn_choose_country_code, "field 'mBtnChooseCountryCode' and method 'onViewClicked'");
    target.mBtnChooseCountryCode = finder.castView(view, R.id.btn_choose_country_code, "field 'mBtnChooseCountryCode'");
    unbinder.chooseCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clear_phone_num, "field 'mClearPhoneNum' and method 'onViewClicked'");
    target.mClearPhoneNum = finder.castView(view, R.id.clear_phone_num, "field 'mClearPhoneNum'");
    unbinder.clearPhoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    /**
     * The views are held apart from the target's fields so that unbind can reach them to clear
     * listeners.
     */
    View nextView;

    View otherLoginView;

    View countryCodeView;

    View chooseCountryCodeView;

    View clearPhoneNumView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any further call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEtPhoneNumber = null;
      // Listeners are cleared before the matching fields are nulled; clearing them also drops the
      // references to the activity.
      nextView.setOnClickListener(null);
      target.mNext = null;
      otherLoginView.setOnClickListener(null);
      target.mOtherLogin = null;
      countryCodeView.setOnClickListener(null);
      target.mTvCountryCode = null;
      chooseCountryCodeView.setOnClickListener(null);
      target.mBtnChooseCountryCode = null;
      clearPhoneNumView.setOnClickListener(null);
      target.mClearPhoneNum = null;
    }
  }
}
