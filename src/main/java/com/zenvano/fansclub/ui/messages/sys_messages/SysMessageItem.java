/*
 * List row for one system message. setFromRemoteObject stores the id, the optional url and the
 * read flag, then styles the texts bold in the primary colour when unread and regular in the
 * secondary colour when read. A click opens either the in-app detail screen or a web view. The
 * first click on an unread row also reports it as read to the server and restyles it locally, so
 * the row matches the server without a reload.
 */
package com.zenvano.fansclub.ui.messages.sys_messages;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Strings;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout;
import com.zenvano.fansclub.ui.RemoteItem;
import com.zenvano.fansclub.ui.WebViewActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

public class SysMessageItem extends BaseRelativeLayout implements RemoteItem {
	@BindView(R.id.text_name)
	TextView textName;
	@BindView(R.id.text_time)
	TextView textTime;
	@BindView(R.id.text_content)
	TextView textContent;

	/**
	 * Copied from the record's read flag and set to true on the first click, so mark_read is sent
	 * at most once per bound record.
	 */
	private boolean isRead;
	private long messageId;
	/**
	 * When this is null or empty, a click opens SysMessageActivity by id; otherwise it opens this
	 * url in WebViewActivity.
	 */
	private String url;

	public SysMessageItem(Context context) {
		this(context, null);
	}

	public SysMessageItem(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SysMessageItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void applyReadTextStyle() {
		textContent.setTextColor(getResources().getColor(R.color.TextSecondaryDark));
		textName.setTextColor(getResources().getColor(R.color.TextSecondaryDark));
		textContent.setTypeface(Typeface.DEFAULT);
		textName.setTypeface(Typeface.DEFAULT);
	}

	@Override
	protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
		super.inject(context, attrs, defStyleAttr);
		// The layout is inflated into this view before ButterKnife.bind, because the binding looks
		// up the ids inside it.
		inflate(getContext(), R.layout.item_sys_message, this);
		ButterKnife.bind(this);
	}

	@OnClick
	public void onSysMessageClick(View view) {
		if (Strings.isNullOrEmpty(url)) {
			ActivityNavigator.start(getContext(), SysMessageActivity.class,
					"sysMessageId", messageId);
		} else {
			ActivityNavigator.start(getContext(), WebViewActivity.class, "url", url);
		}

		if (!isRead) {
			apiClient.request("/sys_message/mark_read", "id", messageId);
			applyReadTextStyle();
			isRead = true;
		}
	}

	@Override
	public void setFromRemoteObject(RemoteObject remoteObject) {
		messageId = remoteObject.getLong("id");
		url = remoteObject.getString("url");
		textTime.setText(remoteObject.getTimeText(getContext(), "time", true));
		textContent.setText(ActivityNavigator.getContentText(remoteObject));
		isRead = remoteObject.getBoolean("read");
		// Both branches set colour and typeface on both texts, so the row's look depends only on
		// this record's read flag, whatever it showed before.
		if (isRead) {
			applyReadTextStyle();
		} else {
			textContent.setTextColor(getResources().getColor(R.color.TextPrimaryDark));
			textName.setTextColor(getResources().getColor(R.color.TextPrimaryDark));
			textContent.setTypeface(Typeface.DEFAULT_BOLD);
			textName.setTypeface(Typeface.DEFAULT_BOLD);
		}
	}
}
