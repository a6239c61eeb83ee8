// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a media playlist: its segments.
package com.google.android.exoplayer.hls;

import java.util.List;

public class HlsMediaPlaylist extends HlsPlaylist {
    public final List<String> segments;

    public HlsMediaPlaylist(String baseUri, List<String> segments) {
        super(baseUri, TYPE_MEDIA);
        this.segments = segments;
    }
}
