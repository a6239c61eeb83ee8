// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): reads a URL, sending the
// user agent with it.
package com.google.android.exoplayer.upstream;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DefaultUriDataSource implements UriDataSource {
    private final String userAgent;

    public DefaultUriDataSource(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    public DefaultUriDataSource(Context context, TransferListener listener, String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public InputStream open(String uri) throws IOException {
        // java.net.URL opens the URI, so asset and content URIs, which ExoPlayer's class reads,
        // fail here.
        URLConnection connection = new URL(uri).openConnection();
        connection.setRequestProperty("User-Agent", userAgent);
        return connection.getInputStream();
    }
}
