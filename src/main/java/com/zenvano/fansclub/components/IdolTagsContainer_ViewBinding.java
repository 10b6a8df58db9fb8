/*
 * Binds an IdolTagsContainer's four fields to the views of its inflated layout; ButterKnife's
 * required lookups throw, naming the field, when a view is missing. Clicks on the add-more button
 * go to onAddMoreIdolTagsClick through a debouncing listener.
 */
package com.zenvano.fansclub.components;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseRelativeLayout_ViewBinding;

import org.apmem.tools.layouts.FlowLayout;

public class IdolTagsContainer_ViewBinding extends BaseRelativeLayout_ViewBinding {
  private IdolTagsContainer target;

  private View addMoreIdolTagsView;

  public IdolTagsContainer_ViewBinding(final IdolTagsContainer target, View source) {
    super(target, source);

    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // The add-more button is looked up once as a plain View. That single view is cast into the
    // field, kept in addMoreIdolTagsView and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_add_more_idol_tags, "field 'btnAddMoreIdolTags' and method 'onAddMoreIdolTagsClick'");
    target.btnAddMoreIdolTags = Utils.castView(view, R.id.btn_add_more_idol_tags, "field 'btnAddMoreIdolTags'", TextView.class);
    addMoreIdolTagsView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onAddMoreIdolTagsClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.container_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.containerFlowIdolTags = Utils.findRequiredViewAsType(source, R.id.container_flow_idol_tags, "field 'containerFlowIdolTags'", FlowLayout.class);
  }
}
