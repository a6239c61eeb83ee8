// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): the sample source of an HLS
// stream, read from its playlist's URI.
package com.google.android.exoplayer.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer.LoadControl;
import com.google.android.exoplayer.SampleSource;

public class HlsSampleSource implements SampleSource {

    /** Hears of the source's loads. */
    public interface EventListener {
    }

    private final HlsChunkSource chunkSource;

    public HlsSampleSource(HlsChunkSource chunkSource, LoadControl loadControl, int bufferSizeContribution,
                           Handler eventHandler, EventListener eventListener, int eventSourceId) {
        this.chunkSource = chunkSource;
    }

    @Override
    public Uri getUri() {
        // Gives the playlist URL for the player to open, since no chunks are loaded here, and the
        // load-control and event arguments are ignored.
        return Uri.parse(chunkSource.playlist.baseUri);
    }
}
