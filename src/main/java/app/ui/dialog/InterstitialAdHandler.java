/*
 * Interstitial-ad listener whose callbacks are all empty, so load, display, dismissal, click,
 * impression and error events are received and ignored. The constructor takes the player activity
 * but does nothing with it.
 */
package app.ui.dialog;

import pellevio.hdvideoplayer.hdmaxvideoplayer.utils.PlayerActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialAdHandler implements InterstitialAdListener {
    public InterstitialAdHandler(PlayerActivity playerActivity) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
