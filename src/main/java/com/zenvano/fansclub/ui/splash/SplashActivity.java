/*
 * Decides where the app goes at launch. A launch that carries a data URI is handed to the
 * MagicWindow router, and this screen closes. Otherwise the url and urlType extras are kept.
 * fetchData then either goes straight to login or sends the stored token to /user/validate_token.
 * The two EventBus subscribers pick up the result: a failure or empty data leads to login. A valid
 * user is recorded for analytics, splash ads are preloaded from the config, and MainActivity opens
 * with the kept target.
 */
package com.zenvano.fansclub.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import cn.magicwindow.MLinkAPIFactory;

import com.google.common.base.Strings;
import com.zenvano.android.infra.events.ApiFailureEvent;
import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.android.infra.network.RequestBody;
import com.zenvano.android.infra.utils.ViewUtils;
import com.zenvano.fansclub.di.AnalyticsModule;
import com.zenvano.fansclub.di.ConfigManager;
import com.zenvano.fansclub.ui.BaseActivity;
import com.zenvano.fansclub.ui.login.LoginActivity;
import com.zenvano.fansclub.ui.main.MainActivity;
import com.zenvano.fansclub.ui.main.SplashAdsDialog;
import com.zenvano.fansclub.utils.ActivityNavigator;

import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity {

    /**
     * Set from the launch intent in onCreate and read only in the success handler. Forwarded only
     * when both targetUrl and targetUrlType are non-empty.
     */
    private String targetUrl;
    private String targetUrlType;

    public SplashActivity() {
        super(0, false);
    }

    private void navigateToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the task, so pressing Back on the next screen does not
        // come back here.
        finish();
    }

    @Override
    protected final void fetchData() {
        super.fetchData();

        // A null or empty token skips the network call entirely and goes straight to login.
        if (Strings.isNullOrEmpty(token)) {
            navigateToLogin();
        } else {
            RequestBody body = new RequestBody();
            body.put("userId", userId);
            body.put("token", token);
            body.put("versionCode", ViewUtils.getVersionCode(this));
            body.put("channel", ActivityNavigator.getChannel(this));
            // The answer arrives later through onValidateTokenFailure or onValidateTokenSuccess,
            // matched by this same path.
            apiClient.request("/user/validate_token", body);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);
        // Deep-link launch: the router decides the destination, so the extras below are never read
        // and no token check follows.
        if (getIntent().getData() != null) {
            MLinkAPIFactory.createAPI(this).router(this, getIntent().getData());
            finish();
            return;
        } else {
            Intent intent = getIntent();
            targetUrlType = intent.getStringExtra("urlType");
            targetUrl = intent.getStringExtra("url");
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onValidateTokenFailure(ApiFailureEvent event) {
        // Every failure event reaches this subscriber, so anything not for the token check is
        // ignored.
        if (!event.isFor("/user/validate_token")) return;
        navigateToLogin();
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onValidateTokenSuccess(ApiResponseEvent event) {
        if (!event.isFor("/user/validate_token")) return;

        RemoteObject authUser = event.getData();

        // The call succeeded but returned no user, which is treated the same as a failure.
        if (authUser == null) {
            navigateToLogin();
        } else {
            AnalyticsModule.login(null, authUser);

            // wait up to 3 seconds for the config to be loaded
            long requestTime = System.currentTimeMillis();
            // Polls every 100 ms until the config appears or 3000 ms have passed. For example, if
            // the config arrives at 250 ms, the loop ends at the check near 300 ms.
            while (ConfigManager.config == null
                    && System.currentTimeMillis() - requestTime < 3000L) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            config = ConfigManager.getConfig();
            SplashAdsDialog.preload(config.getList("splashAds"));

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // Both values must be present; a url without a type, or a type without a url, is
            // dropped.
            if (!Strings.isNullOrEmpty(targetUrl) && !Strings.isNullOrEmpty(targetUrlType)) {
                intent.putExtra("url", targetUrl);
                intent.putExtra("urlType", targetUrlType);
            }
            startActivity(intent);
            finish();
        }
    }
}
