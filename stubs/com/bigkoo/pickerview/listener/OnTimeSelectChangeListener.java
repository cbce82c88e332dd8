// Stand-in for the Android-PickerView library, which is not on Maven Central: called on every
// value change of the picker's wheels.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
