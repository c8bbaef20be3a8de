/*
 * Full-screen video playback: onCreate puts a SurfaceView on screen and builds an ExoPlayer whose
 * progressive source reads through the data source factory that MainApplication makes. It parses
 * the "video" extra as the Uri to play and starts playback once prepared. It also loads an
 * interstitial ad whose events go to InterstitialAdHandler. The player lives from onCreate until
 * onDestroy releases it.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer.utils;

import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dialog.InterstitialAdHandler;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.MainApplication;

import com.facebook.ads.InterstitialAd;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Plays the file named by the "video" extra through MainApplication's data sources.
 */
public class PlayerActivity extends AppCompatActivity {
    public SimpleExoPlayer player;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);

        // One bandwidth meter goes both to the data sources and to the player, so both measure the
        // same transfers.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(
                ((MainApplication) getApplication()).createSourceFactory(bandwidthMeter));
        player = new SimpleExoPlayer.Builder(this).setBandwidthMeter(bandwidthMeter).build();
        player.setVideoSurfaceView(surfaceView);
        player.setMediaSource(sourceFactory.createMediaSource(
                MediaItem.fromUri(Uri.parse(getIntent().getStringExtra("video")))));
        // Set before prepare, so playback starts by itself once enough media is buffered.
        player.setPlayWhenReady(true);
        player.prepare();

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_intertial1));
        interstitialAd.setAdListener(new InterstitialAdHandler(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onDestroy() {
        // Releasing frees the player's decoders and threads; the player can't be used after this.
        player.release();
        super.onDestroy();
    }
}
