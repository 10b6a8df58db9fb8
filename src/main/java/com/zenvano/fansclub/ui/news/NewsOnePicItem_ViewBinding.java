/*
 * Adds to the NewsItem binding the lookup of the row's image_1 view, which must exist in the row
 * layout or binding fails.
 */
package com.zenvano.fansclub.ui.news;

import android.view.View;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.components.SimplePostThumbnailView;

public class NewsOnePicItem_ViewBinding extends NewsItem_ViewBinding {

	public NewsOnePicItem_ViewBinding(NewsOnePicItem target, View source) {
		super(target, source);

		target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", SimplePostThumbnailView.class);
	}
}
