// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): decides how much to buffer.
package com.google.android.exoplayer;

public interface LoadControl {
}
