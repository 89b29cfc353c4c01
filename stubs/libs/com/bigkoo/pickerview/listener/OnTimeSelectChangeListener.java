// A small stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project: told the date
// each time a wheel of the picker is turned.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
