// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): the default buffering.
package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.Allocator;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl(Allocator allocator) {
    }
}
