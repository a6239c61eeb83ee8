// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a master playlist, with its
// subtitle renditions.
package com.google.android.exoplayer.hls;

import java.util.List;

public class HlsMasterPlaylist extends HlsPlaylist {
    public final List<String> subtitles;

    public HlsMasterPlaylist(String baseUri, List<String> subtitles) {
        super(baseUri);
        this.subtitles = subtitles;
    }
}
