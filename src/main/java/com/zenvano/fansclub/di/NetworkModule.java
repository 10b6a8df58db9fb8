/*
 * Wraps the Application and hands it out in two forms: as a plain Context, and as the context of a
 * new ApiClient for a given host.
 */
package com.zenvano.fansclub.di;

import android.app.Application;
import android.content.Context;

import com.zenvano.android.infra.network.ApiClient;

/**
 * Gives each injected object the application context and an API client of its own, whose
 * requests it owns.
 */
public class NetworkModule {

    private final Application application;

    public NetworkModule(Application application) {
        this.application = application;
    }

    Context appContext() {
        return application;
    }

    /**
     * Makes a new client on every call, tied to host, so two injections never share one.
     */
    ApiClient apiClient(Object host) {
        return new ApiClient(application, host);
    }
}
