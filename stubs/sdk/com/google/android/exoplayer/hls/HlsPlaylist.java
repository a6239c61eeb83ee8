// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a parsed HLS playlist.
package com.google.android.exoplayer.hls;

public abstract class HlsPlaylist {
    public final String baseUri;

    protected HlsPlaylist(String baseUri) {
        this.baseUri = baseUri;
    }
}
