/*
 * Plays one video full screen with the JZVideo player. The URL, title and thumbnail come from
 * intent extras, playback starts at once, and playback pauses when the activity is paused.
 */
package com.elnedex.Hdmovielivestream;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.jzvd.JzvdStd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

public class VideoPlay extends AppCompatActivity {

    private String imageUrl;
    JzvdStd player;
    private String videoUrl, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sakhye_activity_video_play);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        videoUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("Name");
        imageUrl = getIntent().getStringExtra("Image");

        player = findViewById(R.id.videoplayer);
        player.setUp(videoUrl, title, Jzvd.SCREEN_WINDOW_FULLSCREEN);
        player.thumbImageView.setImageURI(Uri.parse(imageUrl));
        // A simulated tap on the start button begins playback without waiting for the user.
        player.startButton.performClick();
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first so it can leave its own full-screen state before the
        // activity handles it.
        Jzvd.backPress();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only when this view is the player in use: setState updates the view's controls,
        // then JZMediaManager pauses playback through its static manager.
        if (player.isCurrentPlay()) {
            player.setState(Jzvd.CURRENT_STATE_PAUSE);
            JZMediaManager.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android clears the flag when the user leaves the screen, so it is set again here.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
