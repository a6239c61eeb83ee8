// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): estimates the bandwidth.
package com.google.android.exoplayer.upstream;

public interface BandwidthMeter extends TransferListener {
    interface EventListener {
    }
}
