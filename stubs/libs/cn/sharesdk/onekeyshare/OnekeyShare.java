// A small stand-in for ShareSDK (cn.sharesdk), written for this project: the one-step
// share sheet. No share platform is installed here, so show() shares nothing and says so in a toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class OnekeyShare {
    private String mTitle;
    private String mTitleUrl;
    private String mText;
    private View mViewToShare;
    private boolean mDisableSSO;

    public void disableSSOWhenAuthorize() {
        mDisableSSO = true;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleUrl(String titleUrl) {
        mTitleUrl = titleUrl;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setViewToShare(View viewToShare) {
        mViewToShare = viewToShare;
    }

    public void show(Context context) {
        Toast.makeText(context, "No share platform is installed", Toast.LENGTH_SHORT).show();
    }
}
