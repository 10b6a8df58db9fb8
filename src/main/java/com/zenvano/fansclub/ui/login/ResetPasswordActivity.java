/*
 * Hosts the two-step password reset in R.id.container_steps. onCreate adds step 1 only on a fresh
 * start, because after recreation the fragment manager restores the fragments itself and adding
 * again would stack a duplicate. Step 1 moves the flow on by posting an
 * "addResetPasswordStep2Fragment" Analytics event carrying the phone number and verification code.
 * This activity answers it by swapping in step 2.
 */
package com.zenvano.fansclub.ui.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zenvano.android.infra.events.Analytics;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class ResetPasswordActivity extends BaseActivity {

    public ResetPasswordActivity() {
        super(R.layout.activity_reset_password, R.string.activity_reset_password_title, true);
    }

    /**
     * Add specific fragment after first step
     */
    @Subscribe
    public void onAddStep2FragmentRequest(Analytics analytics) {
        if (!analytics.isAction("addResetPasswordStep2Fragment"))
            return;

        // Both values come from the event posted by ResetPasswordStep1Fragment and become step 2's
        // arguments.
        String cellPhone = analytics.getString("cellPhone");
        String verifyCode = analytics.getString("verifyCode");

        ResetPasswordStep2Fragment step2Fragment = ResetPasswordStep2Fragment.newInstance(cellPhone, verifyCode);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes step 1 from the container; addToBackStack(null) lets Back undo the swap
        // and bring step 1 back.
        fragmentTransaction.replace(R.id.container_steps, step2Fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated and its fragments are already
        // restored.
        if (savedInstanceState == null) {
            ResetPasswordStep1Fragment fragment = ResetPasswordStep1Fragment.newInstance();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container_steps, fragment);
            fragmentTransaction.commit();
        }
    }
}
