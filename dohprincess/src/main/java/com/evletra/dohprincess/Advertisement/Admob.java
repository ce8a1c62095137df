package com.evletra.dohprincess.Advertisement;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.evletra.dohprincess.Device.GeneralVariable;

/**
 * Interstitial ads, shared through static fields. An ad shows on the fifth Show call after init or
 * after the last display, and only once one has loaded.
 */
public class Admob
{
    public static InterstitialAd mInterstitialAd;
    // true once an interstitial has loaded and not yet been shown
    public static boolean adLoaded=false;
    public static int threshold=0;

    public static void init(Context _context)
    {
        // "X" is the placeholder for an ad ID not yet received. While it stands, no ad unit is
        // created and Show does nothing.
        if(!GeneralVariable.admobID.equals("X"))
        {
            threshold=0;

            mInterstitialAd =  new InterstitialAd(_context);
            mInterstitialAd.setAdUnitId(GeneralVariable.admobID);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener()
            {
                    @Override
                    public void onAdLoaded()
                    {
                        adLoaded=true;
                    }

                    @Override
                    public void onAdClosed()
                    {
                        // Loads the next ad as soon as one is closed, so adLoaded can become true
                        // again.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode)
                    {
                        // Retries at once after any failed load, with no limit or delay.
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                }
            );
        }
    }
    public static void Show()
    {
        if(!GeneralVariable.admobID.equals("X"))
        {
            // Example: the first four calls raise threshold from 0 to 4. The fifth shows the ad if
            // adLoaded is true. If not, threshold stays at 4 and every later call tries again.
            if(threshold>=4)
            {
                if (adLoaded)
                {
                    mInterstitialAd.show();
                    // The counter and the loaded flag are reset only after an ad is actually
                    // shown.
                    threshold = 0;
                    adLoaded=false;
                }
            }
            else
            {
                threshold++;
            }
        }
    }
}
