/*
 * Adds the indexView lookup to what BaseListFragment_ViewBinding binds. The base binding runs
 * first with the same target and source, and view_index is required, so a layout without it fails
 * here.
 */
package com.zenvano.fansclub.ui.idol_selection;

import android.view.View;

import butterknife.internal.Utils;

import cn.zhikaizhang.indexview.IndexView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragment_ViewBinding;

public class BaseIdolTagsFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private BaseIdolTagsFragment target;

  public BaseIdolTagsFragment_ViewBinding(BaseIdolTagsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.indexView = Utils.findRequiredViewAsType(source, R.id.view_index, "field 'indexView'", IndexView.class);
  }
}
