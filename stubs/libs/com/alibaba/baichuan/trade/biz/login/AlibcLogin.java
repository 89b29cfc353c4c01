// A small stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), written for this project.
// Taobao sign-in isn't available here, so showLogin answers (on the main thread) as an SDK that can't sign
// in would: onFailure with a code and message. No one is ever signed in, so logout succeeds at once.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {
    private static final int LOGIN_UNAVAILABLE = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(LOGIN_UNAVAILABLE, "Taobao sign-in is not available");
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(0);
            }
        });
    }
}
