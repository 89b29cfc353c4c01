// A small stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project: given the
// inflated custom layout so the caller can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
