/*
 * Runs VideoPlayer under Robolectric three ways: on a local file, on an HLS master playlist served
 * by a local HttpServer, and on a playlist URL that answers 404. serveStreams starts the server
 * and hooks ShadowMediaPlayer so that every MediaPlayer created lands in players. play declares
 * the path playable and launches the activity with the file name and title extras. assertPlaying
 * then waits on the main looper until the first player created has started, and checks it was
 * given that path.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Only this playlist is served. The relative variant and subtitle URIs it names match no
     * context, so requests for them get 404.
     */
    private static final String MASTER_PLAYLIST = "#EXTM3U\n"
            + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"English\",URI=\"subs/en.m3u8\"\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=800000,SUBTITLES=\"subs\"\n"
            + "low/index.m3u8\n";

    private final List<MediaPlayer> players = new ArrayList<>();
    private HttpServer streams;
    private String base;

    @Before
    public void serveStreams() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base.
        streams = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        streams.createContext("/live/master.m3u8", exchange -> {
            byte[] body = MASTER_PLAYLIST.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        streams.start();
        base = "http://localhost:" + streams.getAddress().getPort() + "/";
        // This is registered before any activity starts, so the first MediaPlayer the activity
        // creates is players.get(0).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void stopStreams() {
        streams.stop(0);
    }

    private VideoPlayer play(String path) throws Exception {
        // The device knows how to play what it is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("videofilename", path).putExtra("VideoDisplayName", "Holiday"));
    }

    private void assertPlaying(String path) throws Exception {
        Host.runUntil(() -> !players.isEmpty() && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(path), shadowOf(players.get(0)).getDataSource());
    }

    @Test
    public void aFileIsPlayedOnTheScreen() throws Exception {
        VideoPlayer player = play("/sdcard/Movies/holiday.mp4");
        assertEquals("Holiday", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        assertPlaying("/sdcard/Movies/holiday.mp4");
    }

    @Test
    public void anHlsPlaylistIsFetchedParsedAndPlayed() throws Exception {
        play(base + "live/master.m3u8");
        assertPlaying(base + "live/master.m3u8");
    }

    @Test
    public void aPlaylistThatFailsToLoadTellsTheUserAndCloses() throws Exception {
        // No context matches /live/missing.m3u8, so the server answers 404.
        final VideoPlayer player = play(base + "live/missing.m3u8");
        Host.runUntil(player::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot play this video: "));
    }
}
