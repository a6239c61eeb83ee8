// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): tells a master playlist
// (#EXT-X-STREAM-INF) from a media playlist (#EXTINF).
package com.google.android.exoplayer.hls;

import com.google.android.exoplayer.ParserException;
import com.google.android.exoplayer.upstream.UriLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HlsPlaylistParser implements UriLoadable.Parser<HlsPlaylist> {

    private static final Pattern URI_ATTRIBUTE = Pattern.compile("URI=\"([^\"]*)\"");

    @Override
    public HlsPlaylist parse(String connectionUrl, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        String line = reader.readLine();
        if (line == null || !line.trim().equals("#EXTM3U")) {
            throw new ParserException("Input does not start with the #EXTM3U header");
        }
        List<String> variants = new ArrayList<>();
        List<String> subtitles = new ArrayList<>();
        List<String> segments = new ArrayList<>();
        List<String> uris = null;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                uris = variants;
            } else if (line.startsWith("#EXTINF")) {
                uris = segments;
            } else if (line.startsWith("#EXT-X-MEDIA") && line.contains("TYPE=SUBTITLES")) {
                Matcher uri = URI_ATTRIBUTE.matcher(line);
                if (uri.find()) {
                    subtitles.add(uri.group(1));
                }
            } else if (!line.isEmpty() && !line.startsWith("#") && uris != null) {
                uris.add(line);
                uris = null;
            }
        }
        // Only the subtitle URIs and the connection URL reach the result, and the variant and
        // segment lists only decide its type, while ExoPlayer's parser returns them in full.
        if (!variants.isEmpty()) {
            return new HlsMasterPlaylist(connectionUrl, subtitles);
        }
        if (!segments.isEmpty()) {
            return new HlsMediaPlaylist(connectionUrl);
        }
        throw new ParserException("Neither a variant stream nor a media segment in " + connectionUrl);
    }
}
