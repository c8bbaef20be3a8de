package app.player.ui;

import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;

/**
 * Only onAdClosed() does any work. It asks the activity to request an interstitial.
 */
public class PlayerAdCallback extends com.google.android.gms.ads.AdListener {
  public final PlayerVideoFolderActivity activity;

  @Override
  public void onAdClosed() {
    PlayerVideoFolderActivity.requestInterstitial(this.activity);
  }

  @Override
  public void onAdLoaded() {}

  @Override
  public void onAdOpened() {}

  public PlayerAdCallback(PlayerVideoFolderActivity playerVideoFolderActivity) {
    this.activity = playerVideoFolderActivity;
  }
}
