package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's initialization status; the app reads nothing from it. */
public interface InitializationStatus {
}
