package com.zenvano.fansclub.helper;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.ui.BaseActivity;

import java.util.HashMap;

/**
 * Signs in with a Weibo, WeChat or QQ account through ShareSDK. login() then logs in with it
 * (/user/login_by_oauth, answered like a phone login: the user and the login method); authorize()
 * connects it to the signed-in user (/user/connect_oauth). The host must be a BaseActivity.
 */
public class ShareLoginHelper implements PlatformActionListener {
    private final Activity activity;

    public ShareLoginHelper(Activity activity) {
        this.activity = activity;
    }

    /** The oauth_type the server knows the platform by: weibo, weixin or qq. */
    private static String getOauthType(Platform platform) {
        switch (platform.getName()) {
            case SinaWeibo.NAME:
                return "weibo";
            case Wechat.NAME:
                return "weixin";
            default:
                return "qq";
        }
    }

    /** Signs in with the platform and reads its profile, then logs in. */
    public void login(Platform platform) {
        platform.setPlatformActionListener(this);
        platform.showUser(null);
    }

    /** Signs in with the platform, then connects the account to the signed-in user. */
    public void authorize(Platform platform) {
        platform.setPlatformActionListener(this);
        platform.authorize();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        BaseActivity host = (BaseActivity) activity;
        PlatformDb db = platform.getDb();
        if (action == Platform.ACTION_USER_INFOR) {
            host.apiClient.request("/user/login_by_oauth", "oauthType", getOauthType(platform),
                    "uid", db.getUserId(), "token", db.getToken(), "nickName", db.getUserName(),
                    "gender", "f".equals(db.getUserGender()) ? "女" : "男", "avatar", db.getUserIcon());
        } else if (action == Platform.ACTION_AUTHORIZING) {
            host.apiClient.request("/user/connect_oauth", "userId", host.userId,
                    "oauthType", getOauthType(platform), "uid", db.getUserId(), "token", db.getToken());
        }
    }

    /** A failed sign-in leaves no account behind; the platform may answer on another thread. */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        platform.removeAccount(true);
        activity.runOnUiThread(() -> ToastHelper.show(activity, "授权失败"));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        platform.removeAccount(true);
    }
}
