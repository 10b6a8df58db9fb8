// Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils), which isn't served: the screen
// WeChat opens to hand the app a request. No WeChat app is on this machine, so none arrives and the
// screen closes at once; subclasses override the two request hooks.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public abstract class WechatHandlerActivity extends Activity {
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
