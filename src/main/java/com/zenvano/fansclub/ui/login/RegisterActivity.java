/*
 * Hosts the two-step registration flow in container_steps. Step one is added when the activity is
 * first created. When an Analytics event with the action addRegisterStep2Fragment arrives, step
 * two replaces step one, built from the cell phone, password and referral code that the event
 * carries.
 */
package com.zenvano.fansclub.ui.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity {
    public RegisterActivity() {
        super(R.layout.activity_register, R.string.activity_register_title, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores fragments that were already added, so adding
        // step one again would stack a second copy.
        if (savedInstanceState == null) {
            // 首次创建，完成第一步
            final RegisterStep1Fragment step1Fragment = RegisterStep1Fragment.R();
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container_steps, step1Fragment);
            fragmentTransaction.commit();
        }
    }

    @Subscribe
    public void onAddStep2FragmentRequest(Analytics requestEvent) {
        if (requestEvent.isAction("addRegisterStep2Fragment")) {
            // 创建第二阶段界面
            final RegisterStep2Fragment step2Fragment = RegisterStep2Fragment.newInstance(
                    requestEvent.getString("cellPhone"),
                    requestEvent.getString("password"),
                    requestEvent.getString("refCode")
            );

            // 替换界面
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_steps, step2Fragment);
            // Putting the replace on the back stack lets Back return to step one instead of
            // leaving the activity.
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }
}
