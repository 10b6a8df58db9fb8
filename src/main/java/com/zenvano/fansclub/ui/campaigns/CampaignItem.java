/*
 * Campaign tile. It reuses SimpleImageItem for the picture and stores the item's urlType and url.
 * On a tap it passes both to IntentHelper.openUrl, with the view's base context cast to an
 * Activity.
 */
package com.zenvano.fansclub.ui.campaigns;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.SimpleImageItem;
import com.zenvano.fansclub.utils.IntentHelper;

/**
 * One campaign: its picture (image.fullSizeUrl); a tap opens its url (urlType WEB: in the app).
 */
public class CampaignItem extends SimpleImageItem {
    private String urlType;
    private String url;

    public CampaignItem(Context context) {
        this(context, null);
    }

    public CampaignItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampaignItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The listener is set once, in the constructor. onClick reads whatever url the latest
        // setFromRemoteObject stored, so a recycled tile opens its current item.
        setOnClickListener(this::onClick);
    }

    @Override
    public void setFromRemoteObject(RemoteObject item) {
        super.setFromRemoteObject(item);
        urlType = item.getString("urlType");
        url = item.getString("url");
    }

    @Override
    public void onClick(View view) {
        // An item with a null or empty url makes a tap do nothing.
        if (!Strings.isNullOrEmpty(url)) {
            IntentHelper.openUrl((Activity) baseContext, urlType, url);
        }
    }
}
