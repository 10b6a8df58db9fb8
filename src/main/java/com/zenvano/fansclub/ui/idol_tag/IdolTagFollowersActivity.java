/*
 * Shows the followers of one idol tag in a list screen: it reads the tag id from the launching
 * intent's idolTagId extra and passes that id to the fragment factory.
 */
package com.zenvano.fansclub.ui.idol_tag;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseListFragmentActivity;

public class IdolTagFollowersActivity extends BaseListFragmentActivity {
    private long idolTagId;

    public IdolTagFollowersActivity() {
        super(R.string.activity_idol_tag_followers_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        idolTagId = getLongExtra("idolTagId");
        if (idolTagId <= 0) {
        }
    }

    @Override
    public final Fragment createMainFragment() {
        // Passes on the id that onCreate stored, so the list covers only that tag.
        return IdolTagFollowersFragmentFactory.newInstance(idolTagId);
    }
}
