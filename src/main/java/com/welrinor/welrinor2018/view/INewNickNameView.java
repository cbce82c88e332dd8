/*
 * Exposes the nickname EditText so its entered text can be read.
 */
package com.welrinor.welrinor2018.view;

import android.widget.EditText;

public interface INewNickNameView {

    EditText getNickname();
}
