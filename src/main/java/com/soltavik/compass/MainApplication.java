package com.soltavik.compass;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import helpers.AppSession;

public final class MainApplication extends Application {
    private static final void ignoreResult(InitializationStatus it) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Ad SDK initialization runs asynchronously, and its completion status is discarded.
        MobileAds.initialize(this, result -> MainApplication.ignoreResult(result));

        // The session is set up once per process, before any activity is created.
        AppSession.Companion.getInstance().initialize(this);
    }

}
