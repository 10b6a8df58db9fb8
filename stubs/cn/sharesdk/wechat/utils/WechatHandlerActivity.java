// Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils), which isn't served: the screen
// WeChat opens to hand the app a request. No WeChat app is on this machine; a request carried in the
// intent's extras, as WeChat writes them, goes to the matching hook, then the screen closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The extra {@code _wxapi_command_type} names the request: 3 (WeChat asks for a message) goes to
 * onGetMessageFromWXReq, 4 (WeChat shows the app's message) to onShowMessageFromWXReq. Its message
 * is there when {@code _wxobject_identifier_} names the payload's class; a WXAppExtendObject payload
 * carries {@code _wxappextendobject_extInfo}.
 */
public abstract class WechatHandlerActivity extends Activity {
    private static final int COMMAND_GETMESSAGE_FROM_WX = 3;
    private static final int COMMAND_SHOWMESSAGE_FROM_WX = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int command = extras.getInt("_wxapi_command_type");
            if (command == COMMAND_GETMESSAGE_FROM_WX) {
                onGetMessageFromWXReq(message(extras));
            } else if (command == COMMAND_SHOWMESSAGE_FROM_WX) {
                onShowMessageFromWXReq(message(extras));
            }
        }
        finish();
    }

    private static WXMediaMessage message(Bundle extras) {
        String identifier = extras.getString("_wxobject_identifier_");
        if (identifier == null) return null;
        WXMediaMessage message = new WXMediaMessage();
        // Only a WXAppExtendObject payload is built. Any other identifier gives a message whose
        // mediaObject is null, whereas WeChat's own bundle parsing creates whichever payload class
        // the identifier names.
        if (identifier.endsWith(".WXAppExtendObject")) {
            WXAppExtendObject payload = new WXAppExtendObject();
            payload.extInfo = extras.getString("_wxappextendobject_extInfo");
            message.mediaObject = payload;
        }
        return message;
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
