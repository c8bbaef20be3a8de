/*
 * Holds app-wide setup and builds ExoPlayer data-source factories. onCreate stores a user-agent
 * string in appName. createSourceFactory wraps the HTTP factory from createDataSourceFactory, so
 * both use one transfer listener and that user agent, and both depend on onCreate having run.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer.activities;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

public class MainApplication extends Application {
  
  public String appName;
  
  
  @Override
  public void onCreate() {
    super.onCreate();
    appName = Util.getUserAgent(this, "HD MX Player");
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs when the base context is attached, before onCreate, so classes in secondary dex files
    // can load.
    MultiDex.install(base);
  }
  
  
  public HttpDataSource.Factory createDataSourceFactory(TransferListener bandwidthMeter) {
    return new DefaultHttpDataSourceFactory(appName, bandwidthMeter);
  }

  public DataSource.Factory createSourceFactory(TransferListener bandwidthMeter) {
    return new DefaultDataSourceFactory(this, bandwidthMeter, createDataSourceFactory(bandwidthMeter));
  }
  
}
