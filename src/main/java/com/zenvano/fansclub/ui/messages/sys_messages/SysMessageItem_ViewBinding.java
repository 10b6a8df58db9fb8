/*
 * Binds the name, time and content text views of SysMessageItem after the base class binding has
 * run through super. It also makes the whole row clickable, sending debounced clicks to
 * onSysMessageClick.
 */
package com.zenvano.fansclub.ui.messages.sys_messages;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

public class SysMessageItem_ViewBinding extends BaseRelativeLayout_ViewBinding {
	private SysMessageItem target;
	private View sourceView;

	public SysMessageItem_ViewBinding(SysMessageItem target, View source) {
		super(target, source);
		this.target = target;

		target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
		target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
		target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);

		this.sourceView = source;
		// The listener goes on the root view passed in rather than on a child view, which is what
		// the id-less @OnClick on the item stands for.
		source.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View source) {
				target.onSysMessageClick(source);
			}
		});
	}
}
