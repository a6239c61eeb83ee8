// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a renderer of one track,
// reading from a sample source.
package com.google.android.exoplayer;

public abstract class TrackRenderer implements ExoPlayer.ExoPlayerComponent {
    final SampleSource source;

    TrackRenderer(SampleSource source) {
        this.source = source;
    }
}
