/*
 * Lists the videos that sit directly in one folder and opens a tapped video in VideoPlayer, under
 * a banner ad that falls back through three ad networks. onCreate sets the layout, starts the ads
 * and reads the folder path from the launching intent. The MediaStore query runs in loadVideos on
 * every onResume, which rebuilds the shared cursor, videoCount and adapter. VideoAdapter and the
 * click listener both read and reposition that one cursor. onPause stores the first visible row so
 * the rebuilt list can scroll back to it.
 */
package com.elnedex.Hdmovielivestream.avyagraya_Player;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elnedex.Hdmovielivestream.AdConfig;
import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.VideoPlayer;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.InterstitialAdHelper;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Avyagraya_VideoListActivity extends AppCompatActivity {

    /**
     * Filtered copy of the query result, replaced on every loadVideos; its row position is only
     * valid right after a moveToPosition call.
     */
    private Cursor cursor;
    /**
     * Scratch column index written by both getView and the click listener; each reads it only
     * directly after setting it.
     */
    private int columnIndex;
    /**
     * Row count of cursor, returned by VideoAdapter.getCount, so it must be set before the adapter
     * is attached.
     */
    int videoCount;
    ListView videoList;
    int durationColumn;
    String videoPath;
    Bundle extras;
    int selectedPosition;
    String position2;
    int snowDensity;
    public RelativeLayout adsContainer;
    public RelativeLayout fbAdsContainer;
    public com.facebook.ads.AdView facebookBanner;
    AdView adView;
    /**
     * Filled in onCreate with three maps, each keyed by "item_title".
     */
    List<HashMap<String, Object>> menuItems = new ArrayList<>();
    /**
     * Comes from the FOLDER_PATH extra and is used twice: as a LIKE prefix in the query and for
     * the exact parent-folder check.
     */
    String folderPath = null;
    boolean isLoaded = false;
    /**
     * First visible row saved in onPause and re-applied after the list is rebuilt.
     */
    int savedScrollPosition = 0;
    int lastSelectedPosition = -1;
    String[] thumbColumns = {"_data", "video_id"};
    /**
     * Tries a Google banner first; if it fails, a Facebook banner goes into the same container,
     * and if that errors, a StartApp banner does. Every step looks up R.id.fbadsview, so the
     * layout must already be set.
     */
    public void loadAds() {
        adsContainer = findViewById(R.id.fbadsview);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AdConfig.admobBannerUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adsContainer.addView(adView);
        // The registered test device id makes that one device receive test ads instead of live
        // ones.
        AdRequest request = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // First fallback, reached only when the Google banner reports a load failure.
                fbAdsContainer = findViewById(R.id.fbadsview);
                facebookBanner = new com.facebook.ads.AdView(getApplicationContext(),
                        AdConfig.fbBannerPlacement, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                fbAdsContainer.addView(facebookBanner);
                facebookBanner.loadAd();
                facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        // Second fallback, added horizontally centred with wrap-content size.
                        RelativeLayout startAppContainer = findViewById(R.id.fbadsview);
                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParameters
                                = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        startAppContainer.addView(startAppBanner, bannerParameters);

                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    }
                });
            }

            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {

            }
        });

        // The load starts only after the listener is attached, so a failure still reaches
        // onAdFailedToLoad.
        adView.loadAd(request);
        InterstitialAdHelper.showInterstitial(this.getApplicationContext());
    }
    
    @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.ajaya_activity_video_list);
                loadAds();

                Toolbar toolbar = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);
        // Clearing first keeps the list at exactly Properties, Rename and Delete.
        menuItems.clear();
        HashMap<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("item_title", "Properties");
        menuItems.add(infoMap);
        HashMap<String, Object> renamemap = new HashMap<String, Object>();
        renamemap.put("item_title", "Rename");
        menuItems.add(renamemap);
        HashMap<String, Object> deletemap = new HashMap<String, Object>();
        deletemap.put("item_title", "Delete");
        menuItems.add(deletemap);
        SharedPreferences mPrefs = getSharedPreferences("YOUR_PREF_NAME", MODE_PRIVATE);
        // Defaults to 0 when the preference has never been written.
        snowDensity = mPrefs.getInt("SNOW_DENSITY", 0);

        extras = getIntent().getExtras();
        // Null when the extra is missing.
        folderPath = extras.getString("FOLDER_PATH",null);

    }


    // ---loads the video contents---
    private void loadVideos() {
        // Builds the row set, swaps it into cursor and attaches a fresh adapter and click
        // listener.
        System.gc();
        // The MatrixCursor reuses this projection, so later column lookups by name work on it.
        String[] projection = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,MediaStore.Video.Media.SIZE
        ,MediaStore.Video.Media.DURATION};
        String selection = null;
        String[] selectionArgs=null;
        // The prefix match is broad: "/sdcard/Movies%" also matches "/sdcard/Movies/Trips/a.mp4"
        // and "/sdcard/MoviesOld/b.mp4". The exact check below drops both.
        if (folderPath != null) {
            selectionArgs = new String[]{folderPath + "%"};
            selection = MediaStore.Video.Media.DATA + " like?";
        }
        // managedQuery hands the cursor's lifecycle to the activity.
        Cursor videoCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, null);
        MatrixCursor matrixCursor = new MatrixCursor(projection);
            // Move cursor to the starting
            if (videoCursor.moveToFirst()) {
                // looping through all rows and adding to list
                do {
                    // only videos lying directly in the folder, not in its subfolders
                    String filePath = videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    // For DATA "/sdcard/Movies/a.mp4" with DISPLAY_NAME "a.mp4", expectedPath is
                    // the same string, so the row is kept. "/sdcard/Movies/Trips/b.mp4" gives
                    // "/sdcard/Movies/b.mp4" and is skipped. Rows whose display name differs from
                    // the file name are dropped too.
                    String expectedPath = folderPath+"/" + videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                    if(filePath.equals(expectedPath))
                        matrixCursor.addRow(new Object[]{videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media._ID)),filePath,
                        videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)),
                            videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.SIZE)),
                    videoCursor.getString(videoCursor.getColumnIndex(MediaStore.Video.Media.DURATION)) });// Adding row
                } while (videoCursor.moveToNext());
            }
        cursor=matrixCursor;
        videoCount = cursor.getCount();
        // An empty folder returns RESULT_OK to the caller and closes the screen before any adapter
        // is attached.
        if(videoCount<=0){
            setResult(RESULT_OK);
            onBackPressed();
            return;
        }
        videoList = findViewById(R.id.PhoneVideoList);
        videoList.setAdapter(new VideoAdapter(getApplicationContext()));
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                System.gc();
                // Moves the shared cursor to the tapped row before reading its path, duration and
                // name.
                columnIndex = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                cursor.moveToPosition(position);
                lastSelectedPosition= selectedPosition;
                videoPath = cursor.getString(columnIndex);
                durationColumn = cursor
                        .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

                int duration = cursor.getInt(durationColumn);

                // Minutes and seconds come from the remainder within the hour. For 3,725,000 ms:
                // hours 1, remainder 125,000, minute 2, seconds 5, giving "01:02:05". For 125,000
                // ms the result is "02:05".
                int millseconds = duration % (60 * 60 * 1000);
                int minute = millseconds / (60 * 1000);
                millseconds = millseconds % (60 * 1000);
                int seconds = millseconds / 1000;
                String time = "";
                int hours = duration / (60 * 60 * 1000);
                if (hours > 0) {
                    time = String.format("%02d:%02d:%02d", hours, minute, seconds);
                } else {
                    time = String.format("%02d:%02d", minute, seconds);
                }

                Intent myIntent = new Intent(Avyagraya_VideoListActivity.this, VideoPlayer.class);
                myIntent.putExtra("videofilename", videoPath);
                myIntent.putExtra("VideoDisplayName",cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
                myIntent.putExtra("durations", time);
                myIntent.putExtra("pos2", position2);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(myIntent, 100);

            }
        });
        // The bound check guards against a list that shrank while the screen was paused.
        if (savedScrollPosition > 0 && savedScrollPosition < videoCount) {
            videoList.setSelection(savedScrollPosition);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int PermissionState = grantResults[0];
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the player finishes with RESULT_OK, the whole task moves to the background instead
        // of showing this list again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            moveTaskToBack(true);
        }
    }
    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying on each resume picks up files that were added, renamed or deleted while
        // another screen was in front.
        loadVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoList != null) {
            savedScrollPosition = videoList.getFirstVisiblePosition();
        }
    }

    /**
     * Count comes from videoCount, and item and id are simply the position; each row's data is
     * read from the outer cursor at that position.
     */
    public class VideoAdapter extends BaseAdapter {

        private Context context;

        public VideoAdapter(Context localContext) {
            context = localContext;

        }

        public int getCount() {
            return videoCount;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("DefaultLocale")
        public View getView(int position, View convertView, ViewGroup parent) {
            System.gc();
            // A new row view is inflated on every call, each with its own ViewHolder.
            View v = LayoutInflater.from(context).inflate(R.layout.ajaya_list_single, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);

            // Forces the thumbnail to 600 by 120 pixels, whatever the layout file declares.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(600, 120);
            viewHolder.thumbnailView.setLayoutParams(params);

            // columnIndex is set first to the display-name column and later to the size column;
            // each read follows its own assignment.
            columnIndex = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            cursor.moveToPosition(position);

            durationColumn = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

            int duration = cursor.getInt(durationColumn);

            int millseconds = duration % (60 * 60 * 1000);
            int minute = millseconds / (60 * 1000);
            millseconds = millseconds % (60 * 1000);
            int seconds = millseconds / 1000;
            String time = "";
            // Same hours, minutes and seconds split as in the click handler.
            int hours = duration / (60 * 60 * 1000);
            if (hours > 0) {
                time = String.format("%02d:%02d:%02d", hours, minute, seconds);
            } else {
                time = String.format("%02d:%02d", minute, seconds);
            }
            cursor.moveToPosition(position);
            String filename = cursor.getString(columnIndex);

            columnIndex = cursor
                    .getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            cursor.moveToPosition(position);

            viewHolder.titleView.setText(filename);
            viewHolder.sizeView.setText(" Size: "
                    + SizeFormatter.Formatter.format(cursor.getLong(columnIndex)));
            viewHolder.durationView.setText(time);

            // The MediaStore _ID is the key for the thumbnail lookup below.
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
            ContentResolver crThumb = getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 1 decodes the thumbnail without downscaling.
            options.inSampleSize = 1;
            int kind = MediaStore.Video.Thumbnails.MINI_KIND;
            Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(crThumb, id,
                    kind, options);
            viewHolder.thumbnailView.setImageBitmap(curThumb);
            return v;
        }
    }
    /**
     * Looks up the four child views of one inflated row once, when the holder is built.
     */
    static class ViewHolder {
        TextView titleView;
        TextView sizeView;
        TextView durationView;
        ImageView thumbnailView;

        ViewHolder(View v) {
            titleView = v.findViewById(R.id.txtTitle);
            sizeView = v.findViewById(R.id.txtSize);
            durationView = v.findViewById(R.id.txtduration);
            thumbnailView = v.findViewById(R.id.imgIcon);
        }
    }

}
