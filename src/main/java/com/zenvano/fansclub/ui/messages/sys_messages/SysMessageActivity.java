/*
 * Shows one system message. onCreate reads the message id from the sysMessageId intent extra,
 * fetchData asks the server for that message by id, and the response event fills the time and
 * content views.
 */
package com.zenvano.fansclub.ui.messages.sys_messages;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

public class SysMessageActivity extends BaseActivity {
	@BindView(R.id.text_time)
	TextView textTime;
	@BindView(R.id.text_content)
	TextView textContent;

	private long sysMessageId;

	public SysMessageActivity() {
		super(R.layout.activity_sys_message, R.string.activity_sys_message_title, true);
	}

	@Override
	protected final void fetchData() {
		apiClient.request("/sys_message/get_model", "id", sysMessageId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sysMessageId = getLongExtra("sysMessageId");
		if (sysMessageId <= 0) {
		}
	}

	@Subscribe
	public void onGetSysMessageSuccess(ApiResponseEvent event) {
		// Every ApiResponseEvent reaches this subscriber, so replies for other endpoints return
		// early.
		if (!event.isFor("/sys_message/get_model")) {
			return;
		}
		RemoteObject json = event.getData();
		textTime.setText(json.getTimeText(this, "time", true));
		// Content text goes through ActivityNavigator.getContentText, the same helper the list row
		// uses, so the detail screen and the row render the message alike.
		textContent.setText(ActivityNavigator.getContentText(json));
	}
}
