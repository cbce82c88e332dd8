/*
 * Connects NewNickNameActivity's views to its fields by id. The title, toolbar and nickname input
 * are only found and cast. The save and next buttons also get debounced click listeners that call
 * target.onViewClicked. The returned InnerUnbinder remembers those two buttons so unbind can
 * remove their listeners, then null every bound field. It refuses a second unbind.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class NewNickNameActivity$$ViewBinder<T extends com.welrinor.welrinor2018.activity.NewNickNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description names the method too, so a lookup failure points at both the field and the
    // click handler that need this id.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    unbinder.btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The nickname input gets no listener here; the activity watches its text changes itself in
    // initListener.
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'mEtNickname'");
    target.mEtNickname = finder.castView(view, R.id.et_nickname, "field 'mEtNickname'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.welrinor.welrinor2018.activity.NewNickNameActivity> implements Unbinder {
    private T target;

    View btnSaveView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null only between bind and the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      // Listener removal uses the stored view, not target.mBtnSave, which is nulled on the next
      // line.
      btnSaveView.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      nextView.setOnClickListener(null);
      target.mNext = null;
      target.mEtNickname = null;
    }
  }
}
