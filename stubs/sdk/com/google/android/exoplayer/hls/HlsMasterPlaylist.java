// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a master playlist: its variant
// streams and its subtitle renditions.
package com.google.android.exoplayer.hls;

import java.util.List;

public class HlsMasterPlaylist extends HlsPlaylist {
    public final List<String> variants;
    public final List<String> subtitles;

    public HlsMasterPlaylist(String baseUri, List<String> variants, List<String> subtitles) {
        super(baseUri, TYPE_MASTER);
        this.variants = variants;
        this.subtitles = subtitles;
    }
}
