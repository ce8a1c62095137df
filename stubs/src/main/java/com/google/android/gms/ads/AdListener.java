// Stand-in for Google's mobile ads SDK (not served here; an ad service is not rebuilt): the
// listener that InterstitialAd reports to, with only the callbacks that the apps' Admob overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
