// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): the default allocator.
package com.google.android.exoplayer.upstream;

public class DefaultAllocator implements Allocator {
    public DefaultAllocator(int individualAllocationSize) {
    }
}
