/*
 * Shows the splash layout for 2.5 seconds and then replaces itself with the next screen. onCreate
 * builds the preferences and a Handler and posts openNextScreen with a 2500 ms delay, and
 * onDestroy removes every callback from that handler. openNextScreen sends the user to language
 * selection until isLanguageSelected reports true, and to StartingActivity after that.
 */
package com.soltavik.compass.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.King.Smart.Compass_2018.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import helpers.AppPreferences;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends Activity {

    private AppPreferences prefs;
    private Handler handler;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Both branches finish the splash before starting the next screen, so Back from that screen
    // does not return here.
    private static final void openNextScreen(SplashActivity activity) {
        boolean languageSelected = activity.prefs.isLanguageSelected();
        if (!languageSelected) {
            activity.finish();
            activity.startActivity(new Intent(activity, LanguagueSelectionActivity.class));
        } else {
            activity.finish();
            activity.startActivity(new Intent(activity, StartingActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_splash);

        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        this.prefs = new AppPreferences(applicationContext);
        // The no-argument Handler binds to the looper of the thread that creates it, here the main
        // thread, so openNextScreen runs on the UI thread.
        this.handler = new Handler();
        Runnable openNext = () -> SplashActivity.openNextScreen(this);
        handler.postDelayed(openNext, 2500L);
    }

    // Leaving the splash early, as with Back, cancels the pending next screen.
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
