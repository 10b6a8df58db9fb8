package com.zenvano.fansclub.native_modules.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QQClientNotExistException;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;

/**
 * Turns ShareSDK authorization results into one promise resolution for JavaScript. Cancel and
 * error both clear the platform's stored account and resolve with a state field of cancel or fail.
 * A user info completion resolves with state success plus a user map holding the profile, token
 * and platform-specific raw fields. Failures never reject, so callers read the state field
 * instead.
 */
public final class ShareAuthListener implements PlatformActionListener {
    private final Promise promise;

    public ShareAuthListener(Promise promise) {
        this.promise = promise;
    }

    @Override
    public final void onCancel(Platform platform, int i) {
        // Removing the account after a cancel keeps a partial authorization from staying stored on
        // the platform.
        platform.removeAccount(true);

        WritableMap response = Arguments.createMap();
        response.putString("state", "cancel");
        promise.resolve(response);
    }

    @Override
    public final void onError(Platform platform, int i, Throwable throwable) {
        throwable.printStackTrace();

        platform.removeAccount(true);
        WritableMap response = Arguments.createMap();
        response.putString("state", "fail");
        // Missing-app errors are named so JavaScript can tell users to install the client. Both
        // QQClientNotExistException classes, one from the qzone package and one from the qq
        // package, map to the same text.
        if (throwable instanceof WechatClientNotExistException) {
            response.putString("error_message", "WechatClientNotExistException");
        } else if (throwable instanceof QQClientNotExistException
                || throwable instanceof cn.sharesdk.tencent.qq.QQClientNotExistException) {
            response.putString("error_message", "QQClientNotExistException");
        } else {
            response.putString("error_message", "Other error");
        }
        promise.resolve(response);
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user info action builds a result. Any other action returns without touching the
        // promise.
        if (action != Platform.ACTION_USER_INFOR) return;

        PlatformDb db = platform.getDb();

        WritableMap result = Arguments.createMap();

        result.putString("state", "success");

        WritableMap user = Arguments.createMap();
        user.putString("uid", db.getUserId());
        user.putString("nickname", db.getUserName());
        // Gender "f" becomes "1" and anything else, including null, becomes "0". Putting the
        // literal first avoids a null dereference.
        user.putString("gender", "f".equals(db.getUserGender()) ? "1" : "0");
        user.putString("avatar", db.getUserIcon());

        WritableMap credential = Arguments.createMap();
        credential.putString("token", db.getToken());

        PlatformDb rawDb = platform.getDb();
        WritableMap rawData = Arguments.createMap();
        // Weibo supplies only its resume field, stored as description. Wechat supplies its openid,
        // unionid and location fields. Any other platform gets an empty rawData map.
        if (platform instanceof SinaWeibo) {
            rawData.putString("description", rawDb.get("resume"));
        } else if (platform instanceof Wechat) {
            rawData.putString("openid", rawDb.get("openid"));
            rawData.putString("unionid", rawDb.get("unionid"));
            rawData.putString("country", rawDb.get("country"));
            rawData.putString("province", rawDb.get("province"));
            rawData.putString("city", rawDb.get("city"));
        }

        user.putMap("credential", credential);
        user.putMap("rawData", rawData);
        result.putMap("user", user);
        promise.resolve(result);
    }
}
