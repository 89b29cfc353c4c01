// A small stand-in for ShareSDK (cn.sharesdk), written for this project: the activity
// WeChat calls back into. WeChat isn't installed here, so it never brings a message: it finishes at once, and
// the two message callbacks do nothing unless overridden.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
