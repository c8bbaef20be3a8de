/*
 * Checks navigation out of the start and video screens and the timing of the interstitial ad on
 * the video screen. The entry test reads the intents that the start activity fires. The back test
 * builds the exit screen from the intent back fires and taps its button. The ad test drives the
 * screen's lifecycle with an ActivityController and moves the main looper clock by hand to reach
 * the 8 s mark.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.player.ui.PlayerInterstitialListener;
import pellevio.hdvideoplayer.hdmaxvideoplayer.Splashexit13.Activity.Splash2Activity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerMainVidActivity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoListingActivity;

/** The start screen's entries, back to the exit screen, and the Facebook interstitial. */
public class ExitAndAdsTest extends AppTestBase {
    @Test
    public void startEntriesOpenTheFolderAndTheVideoScreens() {
        PlayerMainVidActivity main = Robolectric.buildActivity(PlayerMainVidActivity.class).setup().get();
        main.findViewById(R.id.ic_folder).performClick();
        // Each click is checked by the next activity it starts; no new screen is actually
        // launched.
        assertEquals(PlayerVideoFolderActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ic_video).performClick();
        assertEquals(PlayerVideoListingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOpensTheExitScreenWhoseButtonClosesTheApp() {
        for (int entry : ENTRIES) {
            PlayerVideoFolderActivity screen = open(entry);
            screen.onBackPressed();
            Intent exit = shadowOf(screen).getNextStartedActivity();
            assertEquals(Splash2Activity.class.getName(), exit.getComponent().getClassName());
            // Back only opens the exit screen; the video screen itself stays.
            assertFalse(screen.isFinishing());
            // The exit screen is built from the very intent that back fired.
            Splash2Activity splash = Robolectric.buildActivity(Splash2Activity.class, exit).setup().get();
            splash.findViewById(R.id.exit_button).performClick();
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void facebookInterstitialShowsOnceEightSecondsAfterResume() {
        ActivityController<PlayerVideoListingActivity> controller =
                Robolectric.buildActivity(PlayerVideoListingActivity.class).setup();
        PlayerVideoListingActivity screen = controller.get();
        // Paused before the 8 s are up, the screen shows no ad; resumed, it drops the old ad and
        // waits 8 s again.
        InterstitialAd first = screen.interstitialAd;
        // 4000 ms plus 4100 ms after the pause is 8100 ms of clock time, but only 4000 ms of it
        // resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertFalse(screen.adShown);
        controller.resume();
        assertFalse(first.isAdLoaded());
        int[] shows = {0};
        // The listener is replaced after resume, so it counts only displays of the new ad.
        screen.interstitialAd.setAdListener(new PlayerInterstitialListener(screen) {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                shows[0]++;
            }
        });
        assertTrue(screen.interstitialAd.isAdLoaded());
        // At 7900 ms after resume, just short of 8 s, nothing has shown; 200 ms more passes the 8
        // s mark and the ad shows once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7900));
        assertEquals(0, shows[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, shows[0]);
        assertTrue(screen.adShown);
        assertTrue(screen.interstitialAd.isAdLoaded()); // the dismissal loaded the next one

        // Once the ad has shown, a new pause and resume keeps the loaded ad and schedules no new
        // show, so the ad appears only once.
        controller.pause().resume();
        assertTrue(screen.interstitialAd.isAdLoaded());
        assertFalse(screen.handler.hasCallbacks(screen.showAdRunnable));
    }
}
