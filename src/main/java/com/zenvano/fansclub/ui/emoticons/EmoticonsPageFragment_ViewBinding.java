/*
 * Binds the pager, page indicator and empty-state container of an EmoticonsPageFragment by id,
 * after the base fragment binding. Each lookup fails with the quoted field name if the id is
 * absent or the view has another class, so the fragment layout must contain all three views.
 */
package com.zenvano.fansclub.ui.emoticons;

import butterknife.internal.Utils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseFragment_ViewBinding;

public class EmoticonsPageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private EmoticonsPageFragment target;

    public EmoticonsPageFragment_ViewBinding(EmoticonsPageFragment target, View source) {
        super(target, source);

        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'indicatorView'", ExtensiblePageIndicator.class);
        target.containerEmoticonsEmpty = Utils.findRequiredViewAsType(source, R.id.container_emoticons_empty, "field 'containerEmoticonsEmpty'", ViewGroup.class);
    }
}
