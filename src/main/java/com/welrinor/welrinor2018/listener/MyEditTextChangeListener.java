/*
 * Mirrors an EditText's text into a string. The constructor captures the current text, and
 * afterTextChanged refreshes it once this watcher is registered on a field, so getInputString
 * returns the latest text.
 */
package com.welrinor.welrinor2018.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the watched field's latest text.
 */
public class MyEditTextChangeListener implements TextWatcher {

    private final EditText mEditText;
    private String mInputString;

    public MyEditTextChangeListener(EditText editText) {
        mEditText = editText;
        mInputString = editText.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads mEditText rather than s, so the value always follows the field passed in.
        mInputString = mEditText.getText().toString();
    }

    public String getInputString() {
        return mInputString;
    }
}
