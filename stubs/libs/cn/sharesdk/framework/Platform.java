// A small stand-in for ShareSDK (cn.sharesdk), written for this project.
// The platform's client (WeChat) isn't installed here and no account is signed in, so isAuthValid() is false
// and showUser/share answer, on the main thread, with onError to the listener. Nothing is reported as
// signed in or shared.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    public static class ShareParams {
        private int mShareType;
        private String[] mImageArray;
        private Bitmap mImageData;

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public void setImageArray(String[] imageArray) {
            mImageArray = imageArray;
        }

        public void setImageData(Bitmap imageData) {
            mImageData = imageData;
        }
    }

    public abstract String getName();

    public PlatformActionListener getPlatformActionListener() {
        return mListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.clear();
    }

    public void showUser(String account) {
        notInstalled(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        notInstalled(ACTION_SHARE);
    }

    private void notInstalled(final int action) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, action, new Throwable(getName() + " client is not installed"));
            }
        });
    }
}
