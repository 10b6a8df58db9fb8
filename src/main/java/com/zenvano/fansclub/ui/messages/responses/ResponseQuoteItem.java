/*
 * Fills a quote-style row for one response from a remote record. The nested user, the time text,
 * the content string and the nested comment being quoted each go to a setter inherited from
 * BaseQuoteItem.
 */
package com.zenvano.fansclub.ui.messages.responses;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.ui.messages.BaseQuoteItem;

public class ResponseQuoteItem extends BaseQuoteItem {
	/**
	 * The shorter constructors chain down to the three-argument form, passing null attributes and
	 * a zero default style.
	 */
	public ResponseQuoteItem(Context context) {
		this(context, null);
	}

	public ResponseQuoteItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ResponseQuoteItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setFromRemoteObject(RemoteObject remoteObject) {
		setUser(remoteObject.getObject("user"));
		setTime(remoteObject.getTimeText(getContext(), "time", true));
		setContent(remoteObject.getString("content"));
		setQuotedTextItem(remoteObject.getObject("toComment"));
	}
}
