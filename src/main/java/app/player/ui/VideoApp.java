/*
 * Application subclass for the app process with one static context accessor.
 */
package app.player.ui;

import android.app.Application;
import android.content.Context;

public class VideoApp extends Application {


    public static Context getAppContext() {
        return null;
    }
}
