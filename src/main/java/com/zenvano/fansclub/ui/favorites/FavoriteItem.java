/*
 * Binds one favorite record to a row: the item type name, then the item's text or a deleted
 * notice, then the time. The click listener is set again on every bind from the record's type and
 * id, and only while the favorited object is still present.
 */
package com.zenvano.fansclub.ui.favorites;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;
import com.zenvano.fansclub.utils.IntentHelper;

/**
 * A favorite: the kind of item, its text and when it was favorited; a tap opens the item.
 */
public class FavoriteItem extends LinearLayout implements RemoteItem {

    private final TextView textType;
    private final TextView textContent;
    private final TextView textTime;

    public FavoriteItem(Context context) {
        super(context);
        inflate(context, R.layout.item_favorite, this);
        textType = findViewById(R.id.text_type);
        textContent = findViewById(R.id.text_content);
        textTime = findViewById(R.id.text_time);
    }

    @Override
    public void setFromRemoteObject(RemoteObject favorite) {
        String itemType = favorite.getString("favoriteItemType");
        // Type and id are read from the favorite record, not from the nested item, so they are
        // still there when the item object is gone.
        long itemId = favorite.getLongValue("favoriteItemId");
        RemoteObject item = favorite.getObject("favoriteItem");
        textType.setText(ActivityNavigator.getItemTypeName(itemType));
        // an item deleted since has no object any more
        textContent.setText(item != null ? ActivityNavigator.getContentText(item) : getContext().getString(R.string.common_text_deleted));
        textTime.setText(favorite.getTimeText(getContext(), "time", true));
        // Passing null clears any listener from an earlier bind of this row, so a deleted item
        // never opens what the row showed before.
        setOnClickListener(item == null ? null : v -> IntentHelper.openItem(getContext(), itemType, itemId));
    }
}
