// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a source of media samples.
package com.google.android.exoplayer;

import android.net.Uri;

/**
 * Unlike ExoPlayer's SampleSource, this one feeds no samples and only names a URI.
 */
public interface SampleSource {
    /** Where the samples are read from. */
    Uri getUri();
}
