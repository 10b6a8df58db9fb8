/*
 * Shows a quoted video as its cover image with a play icon and opens the quoted item on click. Two
 * states are switched by visibility. setFromNullQuoteItem shows only the text view and hides both
 * images. setFromSafeQuoteItem hides the text and loads the "imageCoverUrl" cover into imageMain.
 */
package com.zenvano.fansclub.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.utils.ImageLoader;
import com.zenvano.fansclub.util.ItemOpener;
import com.zenvano.fansclub.components.BaseQuoteItem;

public class QuoteVideoItem extends BaseQuoteItem {
    @BindView(R.id.image_main)
    ImageView imageMain;
    @BindView(R.id.image_play_video)
    ImageView imagePlayVideo;

    public QuoteVideoItem(Context context) {
        this(context, null);
    }

    public QuoteVideoItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuoteVideoItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyle) {
        super.inject(context, attrs, defStyle);
        inflate(getContext(), R.layout.item_quote_video, this);
        ButterKnife.bind(this);
    }

    @Override
    public final void onQuoteClick(View view) {
        super.onQuoteClick(view);
        // Opens quoteItem directly, with no redirect to a nested comment as QuoteTextItem does.
        ItemOpener.open(getContext(), quoteItem);
    }

    @Override
    public final void setFromNullQuoteItem() {
        super.setFromNullQuoteItem();
        // Each state sets all three visibilities, so a view switching from one state to the other
        // never keeps the previous state's image or text showing.
        textContext.setVisibility(VISIBLE);
        imageMain.setVisibility(GONE);
        imagePlayVideo.setVisibility(GONE);
    }

    @Override
    public final void setFromSafeQuoteItem() {
        super.setFromSafeQuoteItem();
        textContext.setVisibility(GONE);
        imageMain.setVisibility(VISIBLE);
        imagePlayVideo.setVisibility(VISIBLE);
        final String imageCoverUrl = quoteItem.getString("imageCoverUrl");
        ImageLoader.load(imageMain, imageCoverUrl);
    }
}
