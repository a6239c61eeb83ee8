/*
 * Shows a YouTube video full screen in a WebView that loads the embed page for the id in the "id"
 * extra and starts playback at once.
 */
package com.elnedex.Hdmovielivestream;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose id comes in the "id" extra, through YouTube's embed page.
 */
public class bhurlokaya_YtPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView playerView = new WebView(this);
        setContentView(playerView);
        // The embed player runs on JavaScript; without it, the page cannot play anything.
        playerView.getSettings().setJavaScriptEnabled(true);
        // The id is placed into the path as it is, and autoplay=1 asks the player to start without
        // a tap.
        playerView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("id") + "?autoplay=1");
    }
}
