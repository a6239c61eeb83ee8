package com.elnedex.Hdmovielivestream;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.jzvd.JzvdStd;
import cn.jzvd.h;

/**
 * Full-screen player for the "url" extra, titled with "Name" and showing the "Image" extra as its
 * thumbnail.
 */
public class VideoPlay extends AppCompatActivity {

    private String imageUrl;
    JzvdStd player;
    private String videoUrl, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sakhye_activity_video_play);
        // This flag is set only here, in onCreate, and is not set again in onResume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        videoUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("Name");
        imageUrl = getIntent().getStringExtra("Image");

        player = (JzvdStd) findViewById(R.id.videoplayer);
        // 2 = full-screen window mode
        player.a(videoUrl, title, 2);
        player.aa.setImageURI(Uri.parse(imageUrl));
        player.p.performClick();
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed(), which finishes the activity.
        h.b();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only acts when this check passes; otherwise the player is left as it is.
        if (player.z()) {
            player.setState(5);
            cn.jzvd.c_2.f();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
