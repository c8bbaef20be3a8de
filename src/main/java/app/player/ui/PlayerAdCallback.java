package app.player.ui;

import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;

/**
 * Only a() does any work. It asks the activity to request an interstitial.
 */
public class PlayerAdCallback extends c.d.b.b.a.b_2 {
  public final PlayerVideoFolderActivity activity;

  @Override
  public void a() {
    PlayerVideoFolderActivity.requestInterstitial(this.activity);
  }

  @Override
  public void d() {}

  @Override
  public void e() {}

  public PlayerAdCallback(PlayerVideoFolderActivity playerVideoFolderActivity) {
    this.activity = playerVideoFolderActivity;
  }
}
