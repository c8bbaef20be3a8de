/*
 * Reacts to interstitial ad events for PlayerVideoFolderActivity; only dismissal does work, and it
 * reads and writes fields on that activity.
 */
package app.player.ui;

import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class PlayerInterstitialListener implements InterstitialAdListener {
  public final PlayerVideoFolderActivity activity;

  @Override
  public void onAdClicked(Ad ad) {}

  @Override
  public void onAdLoaded(Ad ad) {}

  @Override
  public void onError(Ad ad, AdError error) {}

  @Override
  public void onInterstitialDisplayed(Ad ad) {}

  @Override
  public void onInterstitialDismissed(Ad ad) {
    // Starts loading the next interstitial, drops any queued showAdRunnable from the handler so it
    // cannot fire, and records that an ad has been shown.
    this.activity.interstitialAd.loadAd();
    this.activity.handler.removeCallbacks(this.activity.showAdRunnable);
    this.activity.adShown = true;
  }

  @Override
  public void onLoggingImpression(Ad ad) {}

  public PlayerInterstitialListener(PlayerVideoFolderActivity playerVideoFolderActivity) {
    this.activity = playerVideoFolderActivity;
  }
}
