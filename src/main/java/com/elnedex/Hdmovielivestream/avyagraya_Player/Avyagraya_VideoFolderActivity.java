/*
 * Collects the parent folder of every video in the media store and lists each folder once, in
 * alphabetical order. A tap sends that folder's path to the per-folder video list. The query's
 * cursor is read completely and closed before the list is built, so the adapter and the click
 * handler work only on the copied folder list.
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
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeSet;

import com.elnedex.Hdmovielivestream.R;

/**
 * Each folder that holds videos; a tap lists that folder's videos.
 */
public class Avyagraya_VideoFolderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ajaya_activity_video_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        // A TreeSet both removes duplicates and sorts the entries, so ten videos in /sdcard/Movies
        // give one row, placed alphabetically.
        TreeSet<String> folderSet = new TreeSet<>();
        Cursor videos = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        while (videos.moveToNext()) {
            // getParent strips the file name, turning "/sdcard/Movies/a.mp4" into
            // "/sdcard/Movies".
            folderSet.add(new File(videos.getString(0)).getParent());
        }
        videos.close();

        // Copied into a list so the tapped position can index it; the set itself has no positions.
        final ArrayList<String> folders = new ArrayList<>(folderSet);
        ListView folderList = findViewById(R.id.PhoneVideoList);
        // ArrayAdapter writes each string's toString() into txtTitle, so the rows show full folder
        // paths.
        folderList.setAdapter(new ArrayAdapter<>(this, R.layout.ajaya_list_single, R.id.txtTitle, folders));
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent listIntent = new Intent(Avyagraya_VideoFolderActivity.this, Avyagraya_VideoListActivity.class);
                // The receiving activity reads the folder from the FOLDER_PATH extra.
                listIntent.putExtra("FOLDER_PATH", folders.get(position));
                startActivity(listIntent);
            }
        });
    }
}
