/*
 * Shows one supply row built from a server record. setFromRemoteObject copies the record's fields
 * onto the item block and keeps its link. The click listener set up in inject reads that link on
 * each tap and starts a view intent for it.
 */
package com.zenvano.fansclub.ui.supplies;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

/**
 * One supply (fan merchandise) in the supplies list: cover, title, description and whether it is
 * still on offer; tapping it opens its link, if it has one.
 */
public class SupplyItem extends BaseItemBlock implements RemoteItem {
    /**
     * Link from the last record shown. It is replaced on every setFromRemoteObject call.
     */
    private String url;

    public SupplyItem(Context context) {
        super(context);
    }

    @Override
    public final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_supply, this);
        ButterKnife.bind(this);
        setOnClickListener(view -> {
            // A null or empty link makes the tap do nothing, so Uri.parse never sees a missing
            // value.
            if (!Strings.isNullOrEmpty(url)) {
                ActivityNavigator.start(getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public void setFromRemoteObject(RemoteObject item) {
        url = item.getString("url");
        setTitle(item.getString("title"));
        setContent(item.getString("description"));
        setImageCover(item.getObject("image1"));
        // Only the exact uppercase string ACTIVE counts as on offer; a missing status, or any
        // other spelling, shows the supply as not on offer.
        setStatus("ACTIVE".equals(item.getString("status")));
    }
}
