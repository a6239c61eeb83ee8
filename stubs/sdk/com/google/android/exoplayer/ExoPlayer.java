// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): the player. Factory.newInstance
// gives one that hands its sample source's URI to android.media.MediaPlayer on the surface.
package com.google.android.exoplayer;

public interface ExoPlayer {

    /** Something that player messages can be sent to, such as a renderer. */
    interface ExoPlayerComponent {
    }

    final class Factory {
        /**
         * rendererCount is ignored here, while ExoPlayer sizes the player for that many renderers.
         */
        public static ExoPlayer newInstance(int rendererCount) {
            return new MediaPlayerExoPlayer();
        }
    }

    void prepare(TrackRenderer... renderers);

    void sendMessage(ExoPlayerComponent target, int messageType, Object message);

    void setPlayWhenReady(boolean playWhenReady);

    void release();
}
