package com.soltavik.compass;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import com.soltavik.compass.services.MyWorker;

import helpers.AppSession;

public final class MainApplication extends Application implements Configuration.Provider {
    private static final void ignoreResult(InitializationStatus it) {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Ad SDK initialization runs asynchronously, and its completion status is discarded.
        MobileAds.initialize(this, result -> MainApplication.ignoreResult(result));

        // The session is set up once per process, before any activity is created.
        AppSession.Companion.getInstance().initialize(this);

        // The background job runs once per process; a new start replaces the request of the last.
        WorkManager.getInstance(this).enqueueUniqueWork(MyWorker.class.getName(), ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.from(MyWorker.class));
    }

    // Lets WorkManager set itself up on first use.
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

}
