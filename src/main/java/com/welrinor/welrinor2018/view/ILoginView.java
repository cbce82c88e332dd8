/*
 * Exposes the country code and phone number inputs, and lets the caller show the login view or
 * toggle a progress indicator.
 */
package com.welrinor.welrinor2018.view;

import android.widget.EditText;
import android.widget.TextView;

public interface ILoginView {

    TextView getCountryCode();

    EditText getPhoneNum();

    void showLoginView();

    void showProgress(boolean show);

}
