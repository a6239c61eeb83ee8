// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a media playlist.
package com.google.android.exoplayer.hls;

public class HlsMediaPlaylist extends HlsPlaylist {
    public HlsMediaPlaylist(String baseUri) {
        super(baseUri);
    }
}
