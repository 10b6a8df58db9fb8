/*
 * Turns an item's className into an upper-underscore item type and passes it, with the item's id,
 * to IntentHelper.openItem.
 */
package com.zenvano.fansclub.util;

import android.content.Context;

import com.google.common.base.CaseFormat;
import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.utils.IntentHelper;

/**
 * Opens the screen of an item object, named by its "className" ("Tweet", "News", "Crowdfunding",
 * "IdolSale", "Weibo", ...); a news item goes by its "type" (ARTICLE, VIDEO, GALLERY).
 */
public final class ItemOpener {

    private ItemOpener() {
    }

    public static void open(Context context, RemoteObject item) {
        // "IdolSale" becomes "IDOL_SALE"; a missing className becomes an empty type.
        String itemType = CaseFormat.UPPER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, Strings.nullToEmpty(item.getString("className")));
        if (itemType.equals("NEWS")) {
            // A news item with type "VIDEO" opens as "NEWS_VIDEO".
            itemType = "NEWS_" + item.getString("type");
        }
        IntentHelper.openItem(context, itemType, item.getLongValue("id"));
    }
}
