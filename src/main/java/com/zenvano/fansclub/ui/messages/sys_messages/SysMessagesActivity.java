/*
 * Hosts the system message list fragment inside the shared list-fragment activity, supplying only
 * the title and the fragment to show.
 */
package com.zenvano.fansclub.ui.messages.sys_messages;

import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class SysMessagesActivity extends BaseListFragmentActivity {
	public SysMessagesActivity() {
		super(R.string.activity_sys_messages_title);
	}

	@Override
	public final Fragment createMainFragment() {
		return SysMessagesFragment.newInstance();
	}
}
