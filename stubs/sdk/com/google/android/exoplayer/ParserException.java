// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): a manifest that cannot be parsed.
package com.google.android.exoplayer;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
