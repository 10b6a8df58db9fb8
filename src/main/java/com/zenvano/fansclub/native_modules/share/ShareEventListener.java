package com.zenvano.fansclub.native_modules.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qzone.QQClientNotExistException;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;

/**
 * Reports ShareSDK share results as device events instead of promises, so JavaScript must
 * subscribe to share_cancel, share_fail and share_success. Each callback looks up
 * RCTDeviceEventEmitter from the stored context and emits one event. Unlike the auth listener, it
 * never removes the platform account.
 */
public final class ShareEventListener implements PlatformActionListener {
    private final ReactContext reactContext;

    public ShareEventListener(ReactContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public final void onCancel(Platform platform, int i) {
        // The cancel event carries a null payload.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("share_cancel", null);
    }

    @Override
    public final void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();

        WritableMap error = Arguments.createMap();
        if (throwable instanceof WechatClientNotExistException) {
            error.putString("error_message", "WechatClientNotExistException");
        } else if (throwable instanceof QQClientNotExistException
                || throwable instanceof cn.sharesdk.tencent.qq.QQClientNotExistException) {
            error.putString("error_message", "QQClientNotExistException");
        } else {
            // This text ends with a period, which the auth listener's "Other error" does not, so
            // JavaScript that matches exact strings must handle both forms.
            error.putString("error_message", "Other error.");
        }

        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("share_fail", error);
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only a completed share emits success. Other actions, such as user info, produce no event
        // at all.
        if (action != Platform.ACTION_SHARE) return;

        WritableMap response = Arguments.createMap();
        response.putString("platform", platform.getName());
        // nickName comes from the platform's stored user record, which may be empty if the user
        // never authorized that platform.
        response.putString("nickName", platform.getDb().getUserName());

        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("share_success", response);
    }
}
