/*
 * Runs PlayerActivity under Robolectric with ExoPlayer. One test adds a generated silent WAV as a
 * media-store row, taps it on the Video screen, builds the activity that the tap started and
 * records its playback states until the end. The other test starts the activity on a path that
 * holds no file and checks the error state.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.MainApplication;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoListingActivity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.utils.PlayerActivity;
import standin.AppStart;

/** PlayerActivity plays through MainApplication's data sources. */
public class PlayerTest extends AppTestBase {
    @Test
    public void aTappedVideoPlaysUntilItEnds() throws Exception {
        File tone = new File(tmp.getRoot(), "tone.wav");
        // 1600 samples at 8000 per second last 0.2 s, short enough to play to the end during the
        // test.
        Files.write(tone.toPath(), wav(1600));
        // AppStart.addVideo inserts the file's media-store row, so the Video screen lists it.
        AppStart.addVideo(tone);
        PlayerVideoListingActivity screen = open(R.id.ic_video);
        list(screen).performItemClick(row(screen, 1), 1, 0);

        // Robolectric records the tap's intent without starting the activity, so the activity is
        // built from that intent here.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        List<Integer> states = new ArrayList<>();
        player.player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                states.add(state);
            }
        });
        waitFor(() -> states.contains(Player.STATE_ENDED));
        // The listener is added after setup, so it sees only later changes; the test expects READY
        // and then ENDED.
        assertEquals(Arrays.asList(Player.STATE_READY, Player.STATE_ENDED), states);
        assertTrue(((MainApplication) player.getApplication()).appName.startsWith("HD MX Player/1.0 "));
    }

    @Test
    public void aMissingFileEndsInTheErrorStateAndTheScreenStays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("video", new File(tmp.getRoot(), "gone.mp4").getPath());
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        waitFor(() -> player.player.getPlayerError() != null); // after a few retries of the load
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertFalse(player.isFinishing());
    }

    /** A mono 16-bit 8 kHz WAV file of silence. */
    public static byte[] wav(int samples) {
        // A 44-byte header plus 2 bytes per 16-bit mono sample, little-endian as RIFF requires;
        // allocate zero-fills the buffer, so every sample is silence.
        ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length less 8. The fmt chunk is 16 bytes: PCM (1), one
        // channel, 8000 Hz, 16000 bytes per second (8000 × 2), block align 2 and 16 bits. For
        // wav(1600) the file is 3244 bytes, with a RIFF size of 3236 and a data size of 3200.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        return wav.array();
    }
}
