/*
 * Assigns RandomUsersView's two bound fields from source after the base binding: the header as
 * ContainerHeader1 and the users row as LinearLayout. Each lookup fails with its quoted
 * description if the id is missing or the type does not match.
 */
package com.zenvano.fansclub.components;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout_ViewBinding;

public class RandomUsersView_ViewBinding extends BaseLinearLayout_ViewBinding {
  private RandomUsersView target;

  public RandomUsersView_ViewBinding(RandomUsersView target, View source) {
    super(target, source);

    this.target = target;

    target.containerHeader =
        Utils.findRequiredViewAsType(source, R.id.container_header, "field 'containerHeader'", ContainerHeader1.class);
    target.containerUsers =
        Utils.findRequiredViewAsType(source, R.id.container_users, "field 'containerUsers'", LinearLayout.class);
  }
}
