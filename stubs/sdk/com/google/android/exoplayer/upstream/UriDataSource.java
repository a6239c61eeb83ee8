// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a source of bytes at a URI.
package com.google.android.exoplayer.upstream;

import java.io.IOException;
import java.io.InputStream;

public interface UriDataSource extends DataSource {
    InputStream open(String uri) throws IOException;
}
