/*
 * Connects a CardViewHolder's mCardRelatedAcupoint field to the RoundImageView with id img_item in
 * a card view. It returns an Unbinder that clears that field once.
 */
package com.welrinor.welrinor2018.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welrinor.welrinor2018.R;
import com.welrinor.welrinor2018.widget.card.RoundImageView;

public class RelatedAcuptionAdapter$CardViewHolder$$ViewBinder<T extends RelatedAcuptionAdapter.CardViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup is required, and castView matches the view to the field's RoundImageView
        // type. A missing img_item fails binding with the field name in the message.
        view = finder.findRequiredView(source, R.id.img_item, "field 'mCardRelatedAcupoint'");
        target.mCardRelatedAcupoint = finder.castView(view, R.id.img_item, "field 'mCardRelatedAcupoint'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RelatedAcuptionAdapter.CardViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, because the first call sets target to null after clearing
            // the field.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mCardRelatedAcupoint = null;
        }
    }
}
