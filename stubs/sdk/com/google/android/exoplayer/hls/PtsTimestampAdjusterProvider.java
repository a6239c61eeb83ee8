// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): keeps the timestamps of
// the chunks in line.
package com.google.android.exoplayer.hls;

public class PtsTimestampAdjusterProvider {
}
