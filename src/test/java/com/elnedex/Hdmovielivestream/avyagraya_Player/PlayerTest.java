/*
 * Checks the avyagraya_Player screens against MediaStoreProvider. Before each test it is
 * registered under authority "media" and filled with four videos: two directly in /sdcard/Movies,
 * one in its subfolder old, and one in /sdcard/Movies2. Each test starts a screen with Host.start,
 * lays out its ListView so that rows exist as child views, and taps a row. It then reads the
 * intent the app started, from the application for a plain start or from the activity's shadow for
 * a start for result.
 */
package com.elnedex.Hdmovielivestream.avyagraya_Player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ListView;

import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.VideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.Host;
import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Before
    public void fillMediaStore() {
        // This must come before the inserts, or the content resolver has no provider for the media
        // authority.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        addVideo("/sdcard/Movies/holiday.mp4", 2048, 65000);
        addVideo("/sdcard/Movies/concert.mkv", 5L * 1024 * 1024, 3725000);
        // Same file name as the first row but in a deeper folder, so a folder's list has to match
        // its folder exactly.
        addVideo("/sdcard/Movies/old/holiday.mp4", 4096, 1000);
        // /sdcard/Movies2 begins with /sdcard/Movies. The two-row count for /sdcard/Movies shows
        // that clip.mp4 is kept out despite the shared prefix.
        addVideo("/sdcard/Movies2/clip.mp4", 100, 5000);
    }

    private static void addVideo(String path, long size, int duration) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, path);
        // Takes the text after the last slash: "/sdcard/Movies/concert.mkv" gives "concert.mkv".
        row.put(MediaStore.Video.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        row.put(MediaStore.Video.Media.SIZE, size);
        row.put(MediaStore.Video.Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static ListView list(Activity screen) {
        ListView list = screen.findViewById(R.id.PhoneVideoList);
        // An unspecified measure and a 320 by 2000 layout give the list child views for its rows,
        // which tap fetches with getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 320, 2000);
        return list;
    }

    private static void tap(ListView list, int position) {
        // The row's position doubles as its id.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void theSplashAnimatesIntoThePlayerHomeWhoseTilesOpenTheLists() throws Exception {
        Activity splash = Host.start(intent(Avyagraya_Splash.class));
        // Advances the main looper clock by 2.5 s, firing whatever the splash posted for that
        // time.
        Host.pass(Duration.ofMillis(2500));
        assertTrue(splash.isFinishing());
        Avyagraya_MainActivity home = Host.startNext();

        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        home.findViewById(R.id.second1).performClick();
        Intent all = Host.nextStarted();
        assertEquals(Avyagraya_AllVideoActivity.class.getName(), all.getComponent().getClassName());
        assertNull(all.getExtras());
        home.findViewById(R.id.second2).performClick();
        Intent folders = Host.nextStarted();
        assertEquals(Avyagraya_VideoFolderActivity.class.getName(), folders.getComponent().getClassName());
        assertEquals("video", folders.getStringExtra("MEDIA_TYPE"));
    }

    @Test
    public void allVideosListsEveryVideoAndATapPlaysIt() throws Exception {
        Activity all = Host.start(intent(Avyagraya_AllVideoActivity.class));
        ListView list = list(all);
        assertEquals(4, list.getCount());
        // Skips the first text on screen. The rows run clip.mp4 then concert.mkv, each followed by
        // its path, so row 1 is concert.mkv.
        assertEquals(Arrays.asList("clip.mp4", "/sdcard/Movies2/clip.mp4", "concert.mkv", "/sdcard/Movies/concert.mkv"),
                Host.visibleTexts(all).subList(1, 5));
        tap(list, 1);
        Intent play = Host.nextStarted();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/Movies/concert.mkv", play.getStringExtra("videofilename"));
        assertEquals("concert.mkv", play.getStringExtra("VideoDisplayName"));
    }

    @Test
    public void foldersListEachFolderOnceAndATapOpensIt() throws Exception {
        Activity folders = Host.start(intent(Avyagraya_VideoFolderActivity.class).putExtra("MEDIA_TYPE", "video"));
        ListView list = list(folders);
        List<String> texts = Host.visibleTexts(folders);
        // Two videos share /sdcard/Movies, yet it appears once, giving three folders; row 1 is
        // /sdcard/Movies/old.
        assertEquals(Arrays.asList("/sdcard/Movies", "/sdcard/Movies/old", "/sdcard/Movies2"), texts.subList(1, texts.size()));
        tap(list, 1);
        Intent folder = Host.nextStarted();
        assertEquals(Avyagraya_VideoListActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("/sdcard/Movies/old", folder.getStringExtra("FOLDER_PATH"));
    }

    @Test
    public void aFolderListsOnlyItsOwnVideosWithSizeAndDuration() throws Exception {
        Avyagraya_VideoListActivity folder = Host.start(intent(Avyagraya_VideoListActivity.class)
                .putExtra("FOLDER_PATH", "/sdcard/Movies"));
        ListView list = list(folder);
        assertEquals(2, list.getCount());
        List<String> texts = Host.visibleTexts(folder);
        // Two rows of name, size and duration. 2048 bytes gives "2.0 KB" and 5 MiB gives "5.0 MB".
        // 65000 ms gives "01:05" with no hour field, and 3725000 ms is 1 h 2 min 5 s, shown as
        // "01:02:05".
        assertEquals(Arrays.asList("holiday.mp4", " Size: 2.0 KB", "01:05", "concert.mkv", " Size: 5.0 MB", "01:02:05"),
                texts.subList(texts.size() - 6, texts.size()));

        tap(list, 1);
        // The list starts the player for a result, so the intent is read from the activity's
        // shadow.
        Intent play = shadowOf(folder).getNextStartedActivityForResult().intent;
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("/sdcard/Movies/concert.mkv", play.getStringExtra("videofilename"));
        assertEquals("01:02:05", play.getStringExtra("durations"));

        assertFalse(shadowOf(folder).isTaskMovedToBack());
        // Handing back RESULT_OK is what moves the list's task to the back.
        shadowOf(folder).receiveResult(play, Activity.RESULT_OK, null);
        assertTrue(shadowOf(folder).isTaskMovedToBack());
    }

    @Test
    public void anEmptyFolderClosesItsList() throws Exception {
        // No row matches this folder, so the list finishes at once with RESULT_OK.
        Activity folder = Host.start(intent(Avyagraya_VideoListActivity.class).putExtra("FOLDER_PATH", "/sdcard/Empty"));
        assertTrue(folder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(folder).getResultCode());
    }

    @Test
    public void sizesReadInTheLargestFittingUnit() {
        // 512 stays in bytes with no decimal. 1536 / 1024 = 1.5 KB. 5 × 512 MiB = 2560 MiB = 2.5
        // GB. 2048 GB stays in GB because no larger unit is used.
        assertEquals("512 B", SizeFormatter.Formatter.format(512));
        assertEquals("1.5 KB", SizeFormatter.Formatter.format(1536));
        assertEquals("5.0 MB", SizeFormatter.Formatter.format(5L * 1024 * 1024));
        assertEquals("2.5 GB", SizeFormatter.Formatter.format(5L * 512 * 1024 * 1024));
        assertEquals("2048.0 GB", SizeFormatter.Formatter.format(2048L * 1024 * 1024 * 1024));
    }
}
