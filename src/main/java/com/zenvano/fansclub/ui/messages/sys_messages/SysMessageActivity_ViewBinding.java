/*
 * Looks up the time and content text views of SysMessageActivity by id, failing if either is
 * missing or has another type. unbind clears them so the activity no longer holds the views.
 */
package com.zenvano.fansclub.ui.messages.sys_messages;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;

public class SysMessageActivity_ViewBinding implements Unbinder {
	private SysMessageActivity target;

	public SysMessageActivity_ViewBinding(SysMessageActivity target, View source) {
		this.target = target;

		target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
		target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
	}

	@Override
	public void unbind() {
		// A second call to unbind returns here because the first call set target to null.
		if (target == null) {
			return;
		}
		target.textTime = null;
		target.textContent = null;
		target = null;
	}
}
