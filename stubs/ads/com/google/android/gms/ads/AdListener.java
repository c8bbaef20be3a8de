// Stand-in for AdMob's AdListener (play-services-ads is not served): the callbacks the app overrides.
package com.google.android.gms.ads;

/**
 * It lacks the SDK's onAdFailedToLoad and onAdClicked, so those callbacks never run here.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
