// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): hears of data transfers.
package com.google.android.exoplayer.upstream;

public interface TransferListener {
}
