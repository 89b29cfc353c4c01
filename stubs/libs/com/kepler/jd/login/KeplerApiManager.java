// A small stand-in for the JD Kepler SDK (com.kepler.jd), written for this project.
// The JD app isn't installed here, so opening a JD page (by URL or by item id) opens nothing and reports,
// on the main thread, the "no JD app" status to the OpenAppAction.
package com.kepler.jd.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    private static final int STATUS_NO_JD_APP = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout) {
        reportNoApp(action);
    }

    public void openItemDetailsPage(String skuId, KeplerAttachParameter parameter, Context context, OpenAppAction action, int timeout) {
        reportNoApp(action);
    }

    private void reportNoApp(final OpenAppAction action) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                action.onStatus(STATUS_NO_JD_APP);
            }
        });
    }
}
