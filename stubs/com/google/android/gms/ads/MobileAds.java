package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK, an ad service this build does not include. It serves no
 * ad: initialize only reports at once that it is done.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls the listener at once on the caller's thread. The real SDK calls it only after
        // initialization completes.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
