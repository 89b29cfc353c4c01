// A small stand-in for the Alibaba auth SDK (com.ali.auth, part of Baichuan), written for this project: hands
// an activity result to a pending Taobao sign-in. This stand-in never starts one, so there is none to finish.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
