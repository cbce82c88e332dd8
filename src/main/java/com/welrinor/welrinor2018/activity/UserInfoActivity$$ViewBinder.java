/*
 * Generated binder that fills the user info screen's six view fields from source. It also wires a
 * debounced click on the monthly magazine image to the activity's onViewClicked. The returned
 * unbinder keeps its own reference to that image view so it can detach the listener, then nulls
 * every field it set. Calling unbind a second time throws.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.user_info_listview, "field 'mUserInfoListview'");
    target.mUserInfoListview = finder.castView(view, R.id.user_info_listview, "field 'mUserInfoListview'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings in the failure message.
    view = finder.findRequiredView(source, R.id.iv_monthly_magazine, "field 'mIvMonthlyMagazine' and method 'onViewClicked'");
    target.mIvMonthlyMagazine = finder.castView(view, R.id.iv_monthly_magazine, "field 'mIvMonthlyMagazine'");
    // Kept in the unbinder so the listener can be removed from the view itself, independently of
    // the activity field that unbind clears.
    unbinder.ivMonthlyMagazineView = view;
    // DebouncingOnClickListener forwards a click through doClick while suppressing rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    View ivMonthlyMagazineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvRight = null;
      target.mBtnSave = null;
      target.mTvTitle = null;
      target.mToolBar = null;
      target.mUserInfoListview = null;
      // Detaching the listener drops the anonymous listener's hold on target, so a later click
      // cannot call onViewClicked on an unbound activity.
      ivMonthlyMagazineView.setOnClickListener(null);
      target.mIvMonthlyMagazine = null;
    }
  }
}
