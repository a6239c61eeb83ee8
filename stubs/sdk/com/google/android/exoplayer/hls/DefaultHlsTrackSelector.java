// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): picks the variant to play.
package com.google.android.exoplayer.hls;

import android.content.Context;

public class DefaultHlsTrackSelector {
    public static DefaultHlsTrackSelector newDefaultInstance(Context context) {
        return new DefaultHlsTrackSelector();
    }
}
