/*
 * Hosts the list of responses to the user's comments inside the shared list-fragment activity
 * frame. On creation it also tells the server that these responses have been read.
 */
package com.zenvano.fansclub.ui.messages.responses;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class ResponsesToMyCommentsActivity extends BaseListFragmentActivity {
	public ResponsesToMyCommentsActivity() {
		super(R.string.activity_responses_to_my_comments_title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The read-status request is sent on every creation, including when the activity is
		// recreated, not only on the first open.
		super.onCreate(savedInstanceState);
		// 本界面内部的数据全部已读.
		apiClient.request("/read_status/set_read_new_responses_time", "userId", userId);
	}

	@Override
	public final Fragment createMainFragment() {
		return ResponsesFragment.newInstance();
	}
}
