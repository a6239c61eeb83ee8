// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): picks the decoders.
package com.google.android.exoplayer;

public class MediaCodecSelector {
    public static final MediaCodecSelector DEFAULT = new MediaCodecSelector();
}
