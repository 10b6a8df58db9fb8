/*
 * A screen that hosts ConnectCellPhoneFragment in the container_fragment frame. Its layout, title
 * and a flag are passed to BaseActivity.
 */
package com.zenvano.fansclub.ui.profile;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;

public class ConnectCellPhoneActivity extends BaseActivity {

    @BindView(R.id.container_fragment)
    FrameLayout containerFragment;

    public ConnectCellPhoneActivity() {
        super(R.layout.activity_conntect_cell_phone,
                R.string.activity_connect_cell_phone_title, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            ConnectCellPhoneFragment fragment = ConnectCellPhoneFragment.newInstance();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container_fragment, fragment);
            ft.commit();
        }
    }
}
