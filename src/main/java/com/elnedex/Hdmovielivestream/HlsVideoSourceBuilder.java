/*
 * Turns an HLS playlist URL into ExoPlayer renderers for a VideoPlayer. When the player calls
 * onVideoPlayer, a new HlsManifestLoader fetches and parses the playlist once, and its callbacks
 * arrive on the looper of the player's main handler. On success, the loader builds one
 * HlsChunkSource feeding one HlsSampleSource. The video and the audio renderer both read from that
 * sample source, and the pair goes to player.onRenderers with the shared bandwidth meter. On a
 * fetch or parse error it calls player.onRenderersError instead, and both outcomes are skipped
 * while the loader's canceled flag is set.
 */
package com.elnedex.Hdmovielivestream;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.hls.DefaultHlsTrackSelector;
import com.google.android.exoplayer.hls.HlsChunkSource;
import com.google.android.exoplayer.hls.HlsMasterPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylist;
import com.google.android.exoplayer.hls.HlsPlaylistParser;
import com.google.android.exoplayer.hls.HlsSampleSource;
import com.google.android.exoplayer.hls.PtsTimestampAdjusterProvider;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;

class HlsVideoSourceBuilder implements VideoPlayerListener {

  private final Context context;
  private final String userAgent;
  private final String url;
  private HlsManifestLoader manifestLoader;

  /**
   * VideoPlayer is stored in a Context field, so it must be a Context subtype. It is kept only as
   * the context here; the player itself arrives later through onVideoPlayer.
   */
  public HlsVideoSourceBuilder(VideoPlayer context, String userAgent, String url) {
    this.context = context;
    this.userAgent = userAgent;
    this.url = url;
  }

  @Override
  public void onVideoPlayer(VideoPlayer player) {
    // Each call builds a new loader and starts a new fetch, and the field keeps only the latest
    // loader.
    manifestLoader = new HlsManifestLoader(context, userAgent, url, player);
    manifestLoader.start();
  }

  /**
   * Owns a single manifest fetch and turns its result into renderers, using the context, user
   * agent, URL and player passed to its constructor.
   */
  private static final class HlsManifestLoader
      implements ManifestFetcher.ManifestCallback<HlsPlaylist> {

    private final Context context;
    private final String userAgent;
    private final String url;
    private final VideoPlayer player;
    private final ManifestFetcher<HlsPlaylist> manifestFetcher;
    private boolean canceled;

    public HlsManifestLoader(Context context, String userAgent, String url,
        VideoPlayer player) {
      this.context = context;
      this.userAgent = userAgent;
      this.url = url;
      this.player = player;
      // The fetcher is built up front with its own data source, separate from the
      // bandwidth-metered one used later for media chunks, so start only has to trigger the load.
      this.manifestFetcher = new ManifestFetcher<>(url,
          new DefaultUriDataSource(context, userAgent), new HlsPlaylistParser());
    }

    public void start() {
      // Passing the main handler's looper makes the callbacks below run on that thread, where the
      // renderers are built and handed to the player.
      manifestFetcher.singleLoad(player.getMainHandler().getLooper(), this);
    }

    @Override
    public void onSingleManifest(HlsPlaylist manifest) {
      buildRenderers(manifest);
    }

    @Override
    public void onSingleManifestError(IOException e) {
      if (!canceled) {
        player.onRenderersError(e);
      }
    }

    public void buildRenderers(HlsPlaylist hlsPlaylist) {
      if (!canceled) {
        Handler mainHandler = player.getMainHandler();
        // Buffer memory is handed out in 64 KiB pieces, and the sample source's byte limit below
        // is a whole number of these pieces.
        DefaultAllocator allocator = new DefaultAllocator(65536);
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        PtsTimestampAdjusterProvider timestampAdjusterProvider =
            new PtsTimestampAdjusterProvider();
          boolean haveSubtitles = false;
          if (hlsPlaylist instanceof HlsMasterPlaylist) {
              haveSubtitles = !((HlsMasterPlaylist)hlsPlaylist).subtitles.isEmpty();
          }
        // Build the video and audio renderers.
        DataSource dataSource = new DefaultUriDataSource(context, bandwidthMeter, userAgent);
          // Variants from the playlist are picked by the default track selector. It uses the same
          // bandwidth meter that measures the chunk downloads made through dataSource.
          HlsChunkSource chunkSource = new HlsChunkSource(true /* isMaster */, dataSource,
                  hlsPlaylist, DefaultHlsTrackSelector.newDefaultInstance(context), bandwidthMeter,
                  timestampAdjusterProvider);
          // Buffer of 254 segments of 64 KiB
          HlsSampleSource sampleSource = new HlsSampleSource(chunkSource,
              new DefaultLoadControl(allocator), 16646144, mainHandler, player, 0);
          // The video and audio renderers share one sample source, so both tracks come from the
          // same stream and buffer.
          MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(
              context, sampleSource, MediaCodecSelector.DEFAULT,
              MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
          MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(
              sampleSource, MediaCodecSelector.DEFAULT);

        // Invoke the callback.
        player.onRenderers(new TrackRenderer[] {videoRenderer, audioRenderer}, bandwidthMeter);
      }
    }
  }

}
