package com.elnedex.Hdmovielivestream;

import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

/**
 * Builds renderers for a single media URI with no manifest step. As soon as the player calls
 * onVideoPlayer, an ExtractorSampleSource reads through a bandwidth-metered data source and feeds
 * one video and one audio renderer. Both renderers go to player.onRenderers together with the
 * meter.
 */
class UriVideoSourceBuilder implements VideoPlayerListener {

  private final Context context;
  private final String userAgent;
  private final Uri uri;

  public UriVideoSourceBuilder(Context context, String userAgent, Uri uri) {
    this.context = context;
    this.userAgent = userAgent;
    this.uri = uri;
  }

  @Override
  public void onVideoPlayer(VideoPlayer player) {
    DefaultAllocator allocator = new DefaultAllocator(65536);
    // The meter reports events on the player's main handler, and no listener is given.
    DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter(player.getMainHandler(), null);
    // Buffer of 256 segments of 64 KiB
    ExtractorSampleSource sampleSource = new ExtractorSampleSource(
        uri, new DefaultUriDataSource(context, bandwidthMeter, userAgent), allocator,
        16777216);

    // The last argument, 5000, is the allowed joining time in milliseconds.
    MediaCodecVideoTrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context,
        sampleSource, MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000);
    // No DRM session manager is given, and clear samples may play without keys.
    MediaCodecAudioTrackRenderer audioRenderer =
        new MediaCodecAudioTrackRenderer(sampleSource, MediaCodecSelector.DEFAULT, null, true);
    player.onRenderers(new TrackRenderer[] { videoRenderer, audioRenderer}, bandwidthMeter);
  }
}
