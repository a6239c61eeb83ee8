// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): the chunks of an HLS playlist.
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.upstream.DataSource;

public class HlsChunkSource {
    final HlsPlaylist playlist;

    /**
     * Only the playlist is kept, and the data source, selector and meter that ExoPlayer's class
     * fetches chunks with go unused.
     */
    public HlsChunkSource(boolean isMaster, DataSource dataSource, HlsPlaylist playlist,
                          DefaultHlsTrackSelector trackSelector, BandwidthMeter bandwidthMeter,
                          PtsTimestampAdjusterProvider timestampAdjusterProvider) {
        this.playlist = playlist;
    }
}
