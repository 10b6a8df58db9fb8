/*
 * Hosts the list fragment from IdolTagCircleBannedFragment for one idol tag, titled by a string
 * resource. onCreate reads the idolTagId extra, and createMainFragment passes that id to the
 * fragment.
 */
package com.zenvano.fansclub.ui.circles;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class IdolTagCircleBannedActivity extends BaseListFragmentActivity {

  private long idolTagId;

  public IdolTagCircleBannedActivity() {
    super(R.string.activity_idol_tag_circle_banned_title);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    idolTagId = getLongExtra("idolTagId");
    // A missing or non-positive id only ends onCreate early, and the field keeps that value for
    // createMainFragment.
    if (idolTagId <= 0) {
      return;
    }
  }

  @Override
  public final Fragment createMainFragment() {
    return IdolTagCircleBannedFragment.newInstance(idolTagId);
  }
}
