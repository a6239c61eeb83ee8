// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): the sample source of a
// progressive file or URL.
package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.SampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;

public class ExtractorSampleSource implements SampleSource {
    private final Uri uri;

    /**
     * Data source, allocator and buffer size are ignored, so nothing is extracted here, unlike in
     * ExoPlayer's class.
     */
    public ExtractorSampleSource(Uri uri, DataSource dataSource, Allocator allocator, int requestedBufferSize) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
