/*
 * Attaches each view field of FindIllnessActivity to the layout view with the same id. No click
 * listeners are wired here, because the container's listener is set in initListener.
 * findRequiredView fails if an id is missing from source, and castView converts each view to its
 * field's type. The returned InnerUnbinder only nulls the fields.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.widget.QuickIndexBar;

public class FindIllnessActivity$$ViewBinder<T extends FindIllnessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before binding so that unbind can later reach the same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // mBtnSave is bound even though the activity never reads it, so the layout must still contain
    // btn_save or binding fails.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.et_illness_search, "field 'mEdSearch'");
    target.mEdSearch = finder.castView(view, R.id.et_illness_search, "field 'mEdSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view = finder.findRequiredView(source, R.id.list_illness, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_illness, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rightBar, "field 'mQuickIndexBar'");
    target.mQuickIndexBar = finder.castView(view, R.id.rightBar, "field 'mQuickIndexBar'");
    view = finder.findRequiredView(source, R.id.tv_letter, "field 'mTvLetter'");
    target.mTvLetter = finder.castView(view, R.id.tv_letter, "field 'mTvLetter'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tv_hint, "field 'mTvHint'");
    // rl_search_container gets only a field binding here. Its click handling comes from the
    // listener set in initListener.
    view = finder.findRequiredView(source, R.id.rl_search_container, "field 'mRlSearchContainer'");
    target.mRlSearchContainer = finder.castView(view, R.id.rl_search_container, "field 'mRlSearchContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds only the target, since no listeners were attached that would need views kept for
   * clearing.
   */
  protected static class InnerUnbinder<T extends FindIllnessActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling every bound field means the activity keeps no references to its views once unbound.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mBtnSave = null;
      target.mToolBar = null;
      target.mEdSearch = null;
      target.mTvSearch = null;
      target.mListView = null;
      target.mQuickIndexBar = null;
      target.mTvLetter = null;
      target.mTvHint = null;
      target.mRlSearchContainer = null;
    }
  }
}
