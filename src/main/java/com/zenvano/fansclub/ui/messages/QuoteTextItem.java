/*
 * Shows a quoted item as a single line of text and opens it on click. setFromSafeQuoteItem writes
 * the quoted item's content into textContext, prefixed with the poster's nick name unless
 * setShouldHideNickName(true) was called first. On click, getOpenItem chooses the target: for a
 * quote whose className is "Comment" it is the nested commentItem, otherwise it is the quote
 * itself.
 */
package com.zenvano.fansclub.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.util.ItemOpener;
import com.zenvano.fansclub.components.BaseQuoteItem;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class QuoteTextItem extends BaseQuoteItem {

    /**
     * Defaults to false, and must be set before setFromSafeQuoteItem runs, because the text is
     * built only at that point.
     */
    private boolean hideNickName;

    public QuoteTextItem(Context context) {
        this(context, null);
    }

    public QuoteTextItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuoteTextItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private RemoteObject getOpenItem() {
        final boolean isComment = quoteItem.getString("className").equals("Comment");

        // For a comment the nested commentItem is returned, which may be null; onQuoteClick opens
        // nothing in that case.
        return isComment ? quoteItem.getObject("commentItem") : quoteItem;
    }

    private void setNameAndContent(RemoteObject item) {
        final RemoteObject user = item.getObject("user");
        final String content = ActivityNavigator.getContentText(item);

        if(hideNickName){
            textContext.setSmartText(content);
        }
        else {
            final String name = user.getString("nickName");
            // Example: nick name "Ann" and content "hi" produce "@Ann：hi", joined by a full-width
            // colon.
            textContext.setSmartText(String.format("@%s：%s", name, content));
        }
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        inflate(getContext(), R.layout.item_quote_text, this);
        ButterKnife.bind(this);
        setTransparentRippleBackground();
    }

    @Override
    public final void onQuoteClick(View view) {
        super.onQuoteClick(view);
        final RemoteObject item = getOpenItem();
        if (null != item) {
            ItemOpener.open(getContext(), item);
        }
    }

    @Override
    public final void setFromSafeQuoteItem() {
        super.setFromSafeQuoteItem();
        setNameAndContent(quoteItem);
    }

    public void setShouldHideNickName(boolean shouldHideNickName){
        hideNickName = shouldHideNickName;
    }
}
