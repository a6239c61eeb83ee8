// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): the audio renderer.
package com.google.android.exoplayer;

/**
 * Unlike ExoPlayer's renderer, this one keeps only the source and decodes nothing.
 */
public class MediaCodecAudioTrackRenderer extends TrackRenderer {
    public MediaCodecAudioTrackRenderer(SampleSource source, MediaCodecSelector selector) {
        super(source);
    }

    public MediaCodecAudioTrackRenderer(SampleSource source, MediaCodecSelector selector,
                                        Object drmSessionManager, boolean playClearSamplesWithoutKeys) {
        super(source);
    }
}
