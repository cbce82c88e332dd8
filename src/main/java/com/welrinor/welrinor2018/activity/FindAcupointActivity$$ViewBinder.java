/*
 * Attaches each view field of FindAcupointActivity to the layout view with the same id, and routes
 * tv_search and rl_search_container clicks to onViewClicked. findRequiredView fails if an id is
 * missing from source, and castView converts the view to the field's type. The quoted descriptions
 * appear in those errors. The returned InnerUnbinder reverses all of this.
 */
package com.welrinor.welrinor2018.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class FindAcupointActivity$$ViewBinder<T extends FindAcupointActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the two clickable views can be stored on it while binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tool_bar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.tool_bar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.search_bar, "field 'mSearchBar'");
    target.mSearchBar = finder.castView(view, R.id.search_bar, "field 'mSearchBar'");
    view = finder.findRequiredView(source, R.id.left_recyclerView, "field 'mLeftRecyclerView'");
    target.mLeftRecyclerView = finder.castView(view, R.id.left_recyclerView, "field 'mLeftRecyclerView'");
    view = finder.findRequiredView(source, R.id.right_recyclerView, "field 'mRightRecyclerView'");
    target.mRightRecyclerView = finder.castView(view, R.id.right_recyclerView, "field 'mRightRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    // Kept on the unbinder so its click listener can be cleared later, even though the target
    // field is nulled.
    unbinder.tvSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not launch the
    // search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_search, "field 'mTvShowSearch'");
    target.mTvShowSearch = finder.castView(view, R.id.tv_show_search, "field 'mTvShowSearch'");
    view = finder.findRequiredView(source, R.id.rl_search_container, "field 'mRlSearchContainer' and method 'onViewClicked'");
    target.mRlSearchContainer = finder.castView(view, R.id.rl_search_container, "field 'mRlSearchContainer'");
    unbinder.rlSearchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two views that have listeners. unbind clears everything that bind
   * set.
   */
  protected static class InnerUnbinder<T extends FindAcupointActivity> implements Unbinder {
    private T target;

    View tvSearchView;

    View rlSearchContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled afterwards, so a second call throws instead of
      // touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mToolBar = null;
      target.mSearchBar = null;
      target.mLeftRecyclerView = null;
      target.mRightRecyclerView = null;
      // Each listener is removed before its field is nulled, so a detached view no longer calls
      // back into the activity.
      tvSearchView.setOnClickListener(null);
      target.mTvSearch = null;
      target.mTvShowSearch = null;
      rlSearchContainerView.setOnClickListener(null);
      target.mRlSearchContainer = null;
    }
  }
}
