/*
 * Shows an interstitial ad at most on every fifth call to Show, and only once an ad has finished
 * loading. Nothing happens while GeneralVariable.admobID is still "X". init must run before Show:
 * it creates the shared static InterstitialAd and starts the first load. Its listener sets
 * adLoaded and starts a fresh load after each close or failed load.
 */
package com.evletra.princessdctoys.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.princessdctoys.Device.GeneralVariable;

public class Admob {
    /**
     * Set to true by onAdLoaded and cleared right after an ad is shown, so one loaded ad is shown
     * once.
     */
    public static boolean adLoaded=false;
    public static int threshold=0;
    public static InterstitialAd mInterstitialAd;
    public static void init(Context _context)
    {
        if(!GeneralVariable.admobID.equals("X")) {
            threshold = 0;
            mInterstitialAd = new InterstitialAd(_context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLoaded = true;
                }

                @Override
                public void onAdClosed() {
                    // Starts loading the next ad so that a later Show has one ready; adLoaded
                    // turns true again only when that load completes.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int errorcode) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }
    public static void Show()
    {
        if(!GeneralVariable.admobID.equals("X")) {
            // Trace: calls 1 to 4 raise threshold from 0 to 4, and call 5 shows the ad. If no ad
            // has loaded yet, threshold stays at 4 and each later call tries again.
            if (threshold >= 4) {
                if (adLoaded == true) {
                    mInterstitialAd.show();
                    threshold = 0;
                    adLoaded = false;
                }
            } else threshold++;
        }
    }
}
