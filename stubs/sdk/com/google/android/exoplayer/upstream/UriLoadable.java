// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): something loaded from a URI.
package com.google.android.exoplayer.upstream;

import java.io.IOException;
import java.io.InputStream;

public interface UriLoadable {
    interface Parser<T> {
        T parse(String connectionUrl, InputStream inputStream) throws IOException;
    }
}
