/*
 * Binds the three row views of a PersonInfoListviewAdapter.ViewHolder: the person_info and list_tv
 * TextViews and the list_tab ImageView. Each view is found by id in source and cast to its field's
 * type. The returned Unbinder sets all three fields back to null, and it can do so only once.
 */
package com.welrinor.welrinor2018.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class PersonInfoListviewAdapter$ViewHolder$$ViewBinder<T extends PersonInfoListviewAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup is required, so a row layout missing any of the three ids fails binding with
        // that field's name in the message.
        view = finder.findRequiredView(source, R.id.person_info, "field 'mPersonInfo'");
        target.mPersonInfo = finder.castView(view, R.id.person_info, "field 'mPersonInfo'");
        view = finder.findRequiredView(source, R.id.list_tab, "field 'mListTab'");
        target.mListTab = finder.castView(view, R.id.list_tab, "field 'mListTab'");
        view = finder.findRequiredView(source, R.id.list_tv, "field 'mListTv'");
        target.mListTv = finder.castView(view, R.id.list_tv, "field 'mListTv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PersonInfoListviewAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null check makes unbind one-shot, so a repeated call throws instead of clearing
            // the fields a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Fields are cleared in the same order they were bound.
         */
        protected void unbind(T target) {
            target.mPersonInfo = null;
            target.mListTab = null;
            target.mListTv = null;
        }
    }
}
