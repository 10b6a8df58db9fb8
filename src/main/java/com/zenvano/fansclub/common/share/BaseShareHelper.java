/*
 * Builds ShareSDK share params from an item's title, text, link and image, sends them through the
 * named platform and then answers that platform's callbacks. A completed share is reported to the
 * server with the item and platform name. A failure toasts a message on the UI thread, and a
 * cancel does nothing. The item is kept in fields between shareTo and onComplete. The server's
 * answer comes back as an ApiResponseEvent, which reaches onShareAdded only while the helper is on
 * the bus.
 */
package com.zenvano.fansclub.common.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.IdolTagCallback;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

/**
 * Shares an item through a ShareSDK platform and reports each completed share to the server
 * (/share/add), which counts it. The share dialog keeps its helpers on the event bus while it
 * shows.
 */
public abstract class BaseShareHelper implements PlatformActionListener {
    protected final BaseActivity activity;
    private String itemType;
    private long itemId;

    protected BaseShareHelper(BaseActivity activity) {
        this.activity = activity;
    }

    protected void shareTo(String platformName, String itemType, long itemId, String title, String text,
            String url, String imageUrl) {
        // Kept for onComplete: if shareTo is called again on this helper before the first share
        // completes, both reports name the later item.
        this.itemType = itemType;
        this.itemId = itemId;
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(this);
        platform.share(params);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // The callback owns this helper, so the answer carries it as owner and onShareAdded can
        // pick out its own report.
        activity.apiClient.request("/share/add", "shareItemType", itemType, "shareItemId", itemId,
                "platform", platform.getName(), new IdolTagCallback(this));
    }

    /** The platform may answer on another thread. */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        activity.runOnUiThread(() -> ToastHelper.show(activity, "分享失败"));
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

    @Subscribe
    public void onShareAdded(ApiResponseEvent event) {
        // The isFor(this, ...) check skips /share/add answers owned by other registered helpers,
        // so each share is toasted once.
        if (event.isFor(this, "/share/add")) {
            ToastHelper.show(activity, "分享成功");
        }
    }
}
