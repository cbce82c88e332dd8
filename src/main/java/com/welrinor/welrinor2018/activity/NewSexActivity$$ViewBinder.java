/*
 * Binds NewSexActivity's views by id and routes clicks. The female, male, save and next buttons
 * each get a debounced listener that calls target.onViewClicked, which tells them apart by view
 * id. The title and toolbar are only found and cast. InnerUnbinder keeps all four clickable views,
 * so unbind can clear their listeners even though the fields holding them are nulled. bind must
 * complete before the activity uses its fields, and unbind may run once.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class NewSexActivity$$ViewBinder<T extends com.welrinor.welrinor2018.activity.NewSexActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, so each clickable view can be recorded on it right after its
    // listener is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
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
    // female and male are both fields and click targets, so the activity can restyle either one
    // whichever is tapped.
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale' and method 'onViewClicked'");
    target.mFemale = finder.castView(view, R.id.female, "field 'mFemale'");
    unbinder.femaleView = view;
    // Each button gets its own listener instance, and all of them forward to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.male, "field 'mMale' and method 'onViewClicked'");
    target.mMale = finder.castView(view, R.id.male, "field 'mMale'");
    unbinder.maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    unbinder.nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.welrinor.welrinor2018.activity.NewSexActivity> implements Unbinder {
    private T target;

    View btnSaveView;

    View femaleView;

    View maleView;

    View nextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears in bind order. Skipping a setOnClickListener(null) would leave that view holding the
     * listener, and through it the activity.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      btnSaveView.setOnClickListener(null);
      target.mBtnSave = null;
      target.mToolBar = null;
      femaleView.setOnClickListener(null);
      target.mFemale = null;
      maleView.setOnClickListener(null);
      target.mMale = null;
      nextView.setOnClickListener(null);
      target.mNext = null;
    }
  }
}
