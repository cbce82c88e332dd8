/*
 * Adds an input filter to an EditText that strips spaces from typed or pasted text.
 */
package com.welrinor.welrinor2018.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtils {

    /**
     * Blocks typing spaces into the field; the filters it had stay.
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the input unchanged; otherwise the spaces are removed, so
                // pasting "a b" inserts "ab".
                return source.toString().contains(" ") ? source.toString().replace(" ", "") : null;
            }
        };
        // The new filter is appended after the existing ones, so calling this twice adds a second
        // copy.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
