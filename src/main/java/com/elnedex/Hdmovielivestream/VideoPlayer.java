/*
 * Full-screen playback of one local file or URL. onCreate picks a source builder by the path's
 * extension and starts it. The builder later calls onRenderers, which prepares the shared
 * ExoPlayer, points the video renderer at the SurfaceView and starts playback. If building fails,
 * it calls onRenderersError, which shows the message and closes the screen. onDestroy releases the
 * player.
 */
package com.elnedex.Hdmovielivestream;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.upstream.BandwidthMeter;

/**
 * Plays the file or URL in the "videofilename" extra, titled with "VideoDisplayName". An .m3u8
 * playlist goes through HlsVideoSourceBuilder, anything else through UriVideoSourceBuilder; both
 * hand their video and audio renderers back to onRenderers.
 */
public class VideoPlayer extends AppCompatActivity implements HlsSampleSource.EventListener {

    /**
     * Both source builders get this same user agent for their requests.
     */
    private static final String USER_AGENT = "Hdmovielivestream";

    private Handler mainHandler;
    private ExoPlayer player;
    private SurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ajaya_activity_video_player);
        surfaceView = findViewById(R.id.video_surface);
        ((TextView) findViewById(R.id.video_title)).setText(getIntent().getStringExtra("VideoDisplayName"));

        // Created in onCreate, so it is bound to the main thread's looper; getMainHandler hands
        // out this one instance.
        mainHandler = new Handler();
        // Two renderers, matching the video and the audio renderer that the builders return.
        player = ExoPlayer.Factory.newInstance(2);
        String path = getIntent().getStringExtra("videofilename");
        VideoPlayerListener sourceBuilder;
        // The extension test ignores case, so "live/INDEX.M3U8" also takes the HLS path; every
        // other path is parsed as a URI.
        if (path.toLowerCase().endsWith(".m3u8")) {
            sourceBuilder = new HlsVideoSourceBuilder(this, USER_AGENT, path);
        } else {
            sourceBuilder = new UriVideoSourceBuilder(this, USER_AGENT, Uri.parse(path));
        }
        // Only starts the build; the outcome comes back through onRenderers or onRenderersError.
        sourceBuilder.onVideoPlayer(this);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Expects the video renderer at index 0 of the array; the surface message below is sent to
     * that element.
     */
    public void onRenderers(TrackRenderer[] renderers, BandwidthMeter bandwidthMeter) {
        // The player must be prepared with the renderers before a message can target one of them.
        player.prepare(renderers);
        // Without a surface the video track has nowhere to draw, so only audio would come through.
        player.sendMessage(renderers[0], MediaCodecVideoTrackRenderer.MSG_SET_SURFACE,
                surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(true);
    }

    /**
     * Shows the failure's message in the video_error string and ends the activity, so the user
     * goes back to the list that opened it.
     */
    public void onRenderersError(Exception e) {
        Toast.makeText(this, getString(R.string.video_error, e.getMessage()), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including rotation, so playback restarts from a new player in the
        // next onCreate.
        player.release();
    }
}
