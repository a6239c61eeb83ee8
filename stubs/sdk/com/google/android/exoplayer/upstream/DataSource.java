// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a source of bytes.
package com.google.android.exoplayer.upstream;

public interface DataSource {
}
