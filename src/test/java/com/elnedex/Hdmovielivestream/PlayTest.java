/*
 * Play tests. The details screen's play button picks the player by the video's url: a stream url
 * goes to VideoPlay, and a YouTube url goes to bhurlokaya_YtPlayActivity with just the video id.
 * From the fourth press, a rewarded ad is tried first. The stream test drives VideoPlay and the
 * Jzvd player through prepare, pause, resume and back, reading the MediaPlayer through
 * JZMediaManager. The last test checks the YouTube player's embed page.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;
import standin.Host;

public class PlayTest extends CatalogueTest {

    private bhurlokaya_SingleChannelActivity details(String id) throws Exception {
        final bhurlokaya_SingleChannelActivity details = Host.start(intent(bhurlokaya_SingleChannelActivity.class).putExtra("Id", id));
        // Same wait as in the details tests: the name appears once the answer is in.
        Host.runUntil(() -> ((TextView) details.findViewById(R.id.txt_channelname)).getText().length() > 0);
        return details;
    }

    @Test
    public void aLiveUrlOpensTheStreamPlayerAndAYoutubeUrlTheYoutubePlayer() throws Exception {
        details("103").findViewById(R.id.img_play).performClick();
        Intent stream = Host.nextStarted();
        assertEquals(VideoPlay.class.getName(), stream.getComponent().getClassName());
        assertEquals(server.baseUrl + "media/desert-run.mp4", stream.getStringExtra("url"));
        assertEquals("Desert Run", stream.getStringExtra("Name"));
        assertEquals("103.jpg", stream.getStringExtra("Image"));

        details("102").findViewById(R.id.img_play).performClick();
        Intent youtube = Host.nextStarted();
        assertEquals(bhurlokaya_YtPlayActivity.class.getName(), youtube.getComponent().getClassName());
        // The YouTube player gets only the id taken from the watch url, not the url itself.
        assertEquals("ZyXwVuTsRq2", youtube.getStringExtra("id"));
    }

    @Test
    public void fromTheFourthPressTheRewardedAdIsTriedAndItsFailureOpensThePlayer() throws Exception {
        bhurlokaya_SingleChannelActivity details = details("101");
        // The first three presses each start a player at once.
        for (int press = 1; press <= 3; press++) {
            details.findViewById(R.id.img_play).performClick();
            assertNotNull(Host.nextStarted());
        }
        details.findViewById(R.id.img_play).performClick();
        // The fourth press starts nothing yet, since it waits on the rewarded ad.
        assertNull(Host.nextStarted());
        // Running pending work lets the ad load fail, after which the loading dialog goes and the
        // YouTube player for 101 is started.
        Host.runUntil(() -> true);
        assertFalse(details.loadingDialog.isAdded());
        assertEquals(bhurlokaya_YtPlayActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(3, AdConfig.playsSinceRewardedAd);
    }

    @Test
    public void theStreamPlayerStartsFullScreenAndBackReleasesIt() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String url = server.baseUrl + "media/desert-run.mp4";
        VideoPlay play = Host.start(intent(VideoPlay.class).putExtra("url", url).putExtra("Name", "Desert Run")
                .putExtra("Image", "103.jpg"));
        // The player takes the url and name straight from the extras as it starts, and is both
        // preparing and the current player.
        assertEquals(url, play.player.jzDataSource.getCurrentUrl());
        assertEquals("Desert Run", play.player.titleTextView.getText().toString());
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, play.player.currentState);
        assertTrue(play.player.isCurrentPlay());
        // The host's display hands the player its surface, on which the stream is prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        JZMediaManager.instance().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        // Polls until the media player exists and has started.
        Host.runUntil(() -> media() != null && shadowOf(media()).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), shadowOf(media()).getDataSource());

        View decor = play.getWindow().getDecorView();
        // Clearing the flags first means the fullscreen flag seen after onResume was set by
        // onResume.
        decor.setSystemUiVisibility(0);
        // Pausing the screen pauses both the player's state and the MediaPlayer.
        play.onPause();
        assertEquals(Jzvd.CURRENT_STATE_PAUSE, play.player.currentState);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(media()).getState());
        play.onResume();
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);

        play.onBackPressed();
        // Back leaves no player on the first floor and finishes the screen.
        assertNull(JzvdMgr.getFirstFloor());
        assertTrue(play.isFinishing());
    }

    private static MediaPlayer media() {
        // This is null until a MediaPlayer has been made, which is why the wait above checks for
        // null first.
        return ((JZMediaSystem) JZMediaManager.instance().jzMediaInterface).mediaPlayer;
    }

    @Test
    public void theYoutubePlayerLoadsThePageForItsId() throws Exception {
        bhurlokaya_YtPlayActivity player = Host.start(intent(bhurlokaya_YtPlayActivity.class).putExtra("id", "AbCdEfGhIj1"));
        // The WebView is the first child of the content view.
        WebView page = (WebView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The page is the embed url for the id, with autoplay=1.
        assertEquals("https://www.youtube.com/embed/AbCdEfGhIj1?autoplay=1", shadowOf(page).getLastLoadedUrl());
    }
}
