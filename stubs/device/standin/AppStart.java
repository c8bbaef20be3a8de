// The start: the device's and the user's part of a run under Robolectric, nothing more. It registers
// the media-store stand-in, adds a row for each file of the folder given as -Dfolder=..., launches
// PlayerMainVidActivity, taps the entry given as -Dtap=folder or -Dtap=video, if any, and saves a
// screenshot of the screen shown to -Dshot=... (default screenshot.png).
//   mvn test -Dtest=AppStart -Dfolder=DIR [-Dtap=video] [-Dshot=FILE]
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerMainVidActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        registerMediaStore();
        File[] files = new File(System.getProperty("folder", ".")).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile()) {
                addVideo(file);
            }
        }
        Activity shown = Robolectric.buildActivity(PlayerMainVidActivity.class).setup().get();
        String tap = System.getProperty("tap", "");
        if (!tap.isEmpty()) {
            shown = open(shown, tap.equals("folder") ? R.id.ic_folder : R.id.ic_video);
        }
        settle(1000);
        View screen = shown.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        String path = System.getProperty("shot", "screenshot.png");
        try (OutputStream out = new FileOutputStream(path)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot saved to " + new File(path).getAbsolutePath());
    }

    public static void registerMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Adds the file's media-store row, as the device's scanner would. */
    public static void addVideo(File file) {
        // Unlike the device's scanner, it stores no duration, width or height, so those columns
        // keep their default of 0 from MediaStoreProvider's table.
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", file.getName());
        row.put("_size", file.length());
        row.put("date_added", file.lastModified() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Taps the view entryId of from, then shows the screen that the tap started. */
    public static Activity open(Activity from, int entryId) {
        from.findViewById(entryId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for about millis, letting background loads and tasks post back. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 10) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
