package com.zenvano.fansclub.startup;

import com.zenvano.android.infra.events.ApiResponseEvent;
import com.zenvano.android.infra.network.ApiClient;
import com.zenvano.fansclub.MyApplication;
import com.zenvano.fansclub.di.ConfigManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * Loads the remote app configuration into ConfigManager.config; SplashActivity waits for it.
 */
public class DefaultStartupTask implements StartupTask {

    static final String CONFIG_PATH = "/config/get_model";

    @Override
    public void run() {
        new ApiClient(MyApplication.getAppContext(), this).request(CONFIG_PATH);
    }

    @Subscribe
    public void onConfigLoaded(ApiResponseEvent event) {
        if (!event.isFor(this, CONFIG_PATH)) return;
        ConfigManager.config = event.getData();
    }
}
