package pellevio.hdvideoplayer.hdmaxvideoplayer.activities;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import c.d.b.a.p0.g;
import c.d.b.a.p0.l;
import c.d.b.a.p0.n;
import c.d.b.a.p0.p;
import c.d.b.a.p0.r;

public class MainApplication extends Application {
  
  public String appName;
  
  
  @Override
  public void onCreate() {
    super.onCreate();
    // createDataSourceFactory reads appName, so the factories give a null name if used before
    // onCreate.
    appName = c.d.b.a.q0.r.a(this, "HD MX Player");
  }

  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs before onCreate, so the extra dex files are in place before app code needs them.
    MultiDex.install(base);
  }
  
  
  public r.c_2 createDataSourceFactory(l bandwidthMeter) {
    return new p(appName, bandwidthMeter);
  }

  public g.a_2 createSourceFactory(l bandwidthMeter) {
    return new n(this, bandwidthMeter, createDataSourceFactory(bandwidthMeter));
  }
  
}
