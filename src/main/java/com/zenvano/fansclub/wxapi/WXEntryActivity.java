/*
 * Handles messages that WeChat sends to this app through ShareSDK's handler activity. An incoming
 * request starts this app's launcher activity. A show request that carries an app-extend object
 * displays that object's extInfo text in a short toast.
 */
package com.zenvano.fansclub.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
  // 收到微信请求时，启动本应用
  @Override
  public void onGetMessageFromWXReq(WXMediaMessage msg) {
    // A null message is ignored and nothing is launched.
    if (msg != null) {
      Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
      startActivity(iLaunchMyself);
    }
  }

  // 显示微信传来的信息
  @Override
  public void onShowMessageFromWXReq(WXMediaMessage msg) {
    // Only app-extend payloads carry extInfo, so any other media type shows no toast.
    if (msg != null && msg.mediaObject != null
        && (msg.mediaObject instanceof WXAppExtendObject)) {
      Toast.makeText(this, ((WXAppExtendObject) msg.mediaObject).extInfo, Toast.LENGTH_SHORT)
          .show();
    }
  }
}
