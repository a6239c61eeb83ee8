// Part of the ExoPlayer r1.x stand-in (ExoPlayer r1.x is not served here): ExoPlayer played through
// android.media.MediaPlayer, which is given the URI of the renderers' sample source.
package com.google.android.exoplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

class MediaPlayerExoPlayer implements ExoPlayer {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    @Override
    public void prepare(TrackRenderer... renderers) {
        try {
            // Only the first renderer's source is read and the others are ignored, while ExoPlayer
            // drives every renderer it is given.
            mediaPlayer.setDataSource(renderers[0].source.getUri().toString());
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
            }
        });
        mediaPlayer.prepareAsync();
    }

    @Override
    public void sendMessage(ExoPlayerComponent target, int messageType, Object message) {
        // Only the surface message is acted on and the target is ignored, while ExoPlayer hands
        // each message to its target component.
        if (messageType == MediaCodecVideoTrackRenderer.MSG_SET_SURFACE) {
            mediaPlayer.setSurface((Surface) message);
        }
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        playWhenReady = play;
        if (prepared && play) {
            mediaPlayer.start();
        }
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }
}
