/*
 * Inflates the shared message layout and binds its views in inject. Subclasses then fill the row
 * and call one of the two setters to place the quoted item. itemType must be set before that call,
 * because each setter copies it into the quote.
 */
package com.zenvano.fansclub.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.BaseItemBlock;
import com.zenvano.fansclub.ui.RemoteItem;

/**
 * A message row: who sent it, when, a line of text and, below, the item it is about, quoted as text
 * or, for a video, as its cover.
 */
public abstract class BaseQuoteItem extends BaseItemBlock implements RemoteItem {

    @BindView(R.id.container_quoted_item)
    protected ViewGroup containerQuotedItem;

    /** The type of the quoted item, given to the quote so it can name a deleted one. */
    protected String itemType;
    protected QuoteTextItem quotedTextItem;
    protected QuoteVideoItem quotedVideoItem;

    public BaseQuoteItem(Context context) {
        this(context, null);
    }

    public BaseQuoteItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseQuoteItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.item_quote_message, this);
        // Binding must come after inflation; done earlier, containerQuotedItem would stay null.
        ButterKnife.bind(this);
    }

    /** The container holds one quote at a time; the quote views are made once and reused. */
    protected void setQuotedTextItem(RemoteObject item) {
        // Emptied first, because the row may hold the other kind of quote, and adding a view that
        // still has a parent throws.
        containerQuotedItem.removeAllViews();
        if (quotedTextItem == null) {
            quotedTextItem = new QuoteTextItem(getContext());
        }
        // Copied on every call, since a reused row may now quote a different type.
        quotedTextItem.setItemType(itemType);
        quotedTextItem.setFromRemoteObject(item);
        containerQuotedItem.addView(quotedTextItem);
    }

    /**
     * Same steps as the text setter, with its own reused video view, so switching between kinds
     * never rebuilds either one.
     */
    protected void setQuotedVideoItem(RemoteObject item) {
        containerQuotedItem.removeAllViews();
        if (quotedVideoItem == null) {
            quotedVideoItem = new QuoteVideoItem(getContext());
        }
        quotedVideoItem.setItemType(itemType);
        quotedVideoItem.setFromRemoteObject(item);
        containerQuotedItem.addView(quotedVideoItem);
    }
}
