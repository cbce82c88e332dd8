// Stand-in for the Android-PickerView library, which is not on Maven Central: called when the
// picker's submit button is pressed, with the View that was passed to show(View).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
