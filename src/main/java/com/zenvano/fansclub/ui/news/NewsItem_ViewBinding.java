/*
 * Binds the title view and post footer of a NewsItem after the base binding has run. It also makes
 * the whole row a debounced click target that calls onNewsClick.
 */
package com.zenvano.fansclub.ui.news;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostFooter;
import com.zenvano.fansclub.ui.BaseFrameLayout_ViewBinding;

public class NewsItem_ViewBinding extends BaseFrameLayout_ViewBinding {
	private NewsItem target;
	private View sourceView;

	public NewsItem_ViewBinding(NewsItem target, View source) {
		super(target, source);
		this.target = target;

		target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
		target.simplePostFooter = Utils.findRequiredViewAsType(source, R.id.simple_post_footer, "field 'simplePostFooter'", SimplePostFooter.class);

		this.sourceView = source;
		// The root view itself is the click target, which is what the id-less @OnClick on
		// onNewsClick stands for.
		source.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View source) {
				target.onNewsClick(source);
			}
		});
	}
}
