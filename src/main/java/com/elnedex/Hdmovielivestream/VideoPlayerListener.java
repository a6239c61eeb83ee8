/*
 * The single call through which VideoPlayer starts whichever source builder it picked.
 */
package com.elnedex.Hdmovielivestream;

/**
 * Builds the renderers for one video source and hands them to the player.
 */
interface VideoPlayerListener {
    void onVideoPlayer(VideoPlayer player);
}
