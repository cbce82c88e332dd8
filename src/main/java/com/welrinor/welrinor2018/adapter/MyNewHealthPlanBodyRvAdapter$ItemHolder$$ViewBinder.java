/*
 * Connects an ItemHolder's mTvBodyName field to the TextView with id tv_body_name_plan inside a
 * row view. It returns an Unbinder that can later clear that field.
 */
package com.welrinor.welrinor2018.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;

public class MyNewHealthPlanBodyRvAdapter$ItemHolder$$ViewBinder<T extends MyNewHealthPlanBodyRvAdapter.ItemHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the field description when source has no view with this id,
        // so a row layout without tv_body_name_plan stops binding here.
        view = finder.findRequiredView(source, R.id.tv_body_name_plan, "field 'mTvBodyName'");
        target.mTvBodyName = finder.castView(view, R.id.tv_body_name_plan, "field 'mTvBodyName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends MyNewHealthPlanBodyRvAdapter.ItemHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call on the same unbinder throws, because the first call sets target
            // to null below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvBodyName = null;
        }
    }
}
