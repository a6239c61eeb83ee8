/*
 * Lists every video in the device's media store, sorted by display name, with each row showing the
 * name and the file path. The cursor from the query feeds the list adapter directly, and the click
 * listener reads the same cursor at the tapped row to start VideoPlayer with that file's path and
 * name.
 */
package com.elnedex.Hdmovielivestream.avyagraya_Player;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.VideoPlayer;

/**
 * Every video on the device, by name and path; a tap plays it.
 */
public class Avyagraya_AllVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ajaya_activity_video_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // The projection order fixes the column indexes: 0 is _ID, 1 is DATA (the path) and 2 is
        // DISPLAY_NAME. SimpleCursorAdapter needs the _id column, and the click handler reads
        // indexes 1 and 2 below.
        final Cursor videos = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME},
                null, null, MediaStore.Video.Media.DISPLAY_NAME);
        ListView videoList = findViewById(R.id.PhoneVideoList);
        // The display name goes into txtTitle and the path into txtSize. The flag 0 stops the
        // adapter from registering its own content observer.
        videoList.setAdapter(new SimpleCursorAdapter(this, R.layout.ajaya_list_single, videos,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA},
                new int[]{R.id.txtTitle, R.id.txtSize}, 0));
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions match cursor rows one for one, so moving to the tapped position
                // selects that video's row.
                videos.moveToPosition(position);
                Intent playIntent = new Intent(Avyagraya_AllVideoActivity.this, VideoPlayer.class);
                // Column 1 is DATA, so the player gets the full file path; column 2 is the display
                // name, shown as the title.
                playIntent.putExtra("videofilename", videos.getString(1));
                playIntent.putExtra("VideoDisplayName", videos.getString(2));
                startActivity(playIntent);
            }
        });
    }
}
