/*
 * Static wrapper over the XG push SDK that registers and unregisters the device, binds and unbinds
 * accounts, and sets or deletes tags, always using MainApplication.appContext. Registration and
 * account binding first apply manufacturer-specific channel settings. Both then pass the one
 * shared callback to the SDK.
 */
package com.zenvano.fansclub.native_modules.push;

import android.os.Build;

import com.zenvano.fansclub.MainApplication;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public final class PushHelper {
    // Results of push operations are ignored.
    private static XGIOperateCallback pushCallback = new XGIOperateCallback() {
        @Override
        public final void onFail(Object o, int i, String s) {

        }
        @Override
        public final void onSuccess(Object o, int i) {

        }
    };
    /**
     * Vendor settings come before registerPush so they are already in place when registration
     * starts. unregister does not apply them.
     */
    public static void register() {
        configureVendorPush();
        XGPushManager.registerPush(MainApplication.appContext, pushCallback);
    }
    public static void unregister() {
        XGPushManager.unregisterPush(MainApplication.appContext);
    }
    /**
     * Vendor settings are applied again here, so binding an account before register still
     * configures the Huawei or Meizu channel.
     */
    public static void bindAccount(String accountId) {
        configureVendorPush();
        XGPushManager.bindAccount(MainApplication.appContext, accountId, pushCallback);
    }
    public static void unbindAccount(String accountId) {
        XGPushManager.delAccount(MainApplication.appContext, accountId, pushCallback);
    }
    public static void setTag(String tag) {
        XGPushManager.setTag(MainApplication.appContext, tag);
    }
    public static void deleteTag(String tag) {
        XGPushManager.deleteTag(MainApplication.appContext, tag);
    }
    
    /**
     * Only devices whose Build.MANUFACTURER equals HUAWEI or Meizu, case-insensitively, enable the
     * vendor channel. Every other manufacturer leaves the SDK configuration as it was.
     */
    private static void configureVendorPush() {
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            XGPushConfig.setHuaweiDebug(false);
            XGPushConfig.enableOtherPush(MainApplication.appContext, true);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("Meizu")) {
            XGPushConfig.setMzPushAppId(MainApplication.appContext, "YOUR_MZ_PUSH_APP_ID");
            XGPushConfig.setMzPushAppKey(MainApplication.appContext, "YOUR_MZ_PUSH_APP_KEY");
            XGPushConfig.enableOtherPush(MainApplication.appContext, true);
        }
    }
}
