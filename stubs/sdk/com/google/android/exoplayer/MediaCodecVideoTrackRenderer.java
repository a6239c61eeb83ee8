// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): the video renderer.
package com.google.android.exoplayer;

import android.content.Context;

public class MediaCodecVideoTrackRenderer extends TrackRenderer {
    /** The message that gives the renderer its Surface. */
    public static final int MSG_SET_SURFACE = 1;

    /**
     * Context, selector, scaling mode and joining time are ignored, and only the source is kept.
     */
    public MediaCodecVideoTrackRenderer(Context context, SampleSource source, MediaCodecSelector selector,
                                        int videoScalingMode) {
        super(source);
    }

    public MediaCodecVideoTrackRenderer(Context context, SampleSource source, MediaCodecSelector selector,
                                        int videoScalingMode, long allowedJoiningTimeMs) {
        super(source);
    }
}
