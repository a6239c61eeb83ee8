// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): hands out buffer memory.
package com.google.android.exoplayer.upstream;

public interface Allocator {
}
