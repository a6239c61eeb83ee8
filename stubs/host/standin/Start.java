// The start command's host (see README): starts the catalogue stand-in server, points the app at
// it, launches the launcher activity under Robolectric as a phone would, follows the screens the
// app opens, prints the one showing with its texts and saves a screenshot. -Dlauncher=player picks
// the local player's launcher, with -Dvideos=<folder> giving MediaStore a row per file there;
// -Dsignedin=true starts the catalogue as a user who signed in on an earlier start.
package standin;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

import com.elnedex.Hdmovielivestream.bhurlokaya_MyApplication;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        CatalogueServer server = new CatalogueServer(0, CatalogueServer.CATALOGUE);
        ApiConstants.decryptedConfig = "{\"base_url\": \"" + server.baseUrl + "\"}";
        ApiConstants.applyConfig();
        boolean player = "player".equals(System.getProperty("launcher"));
        if (Boolean.getBoolean("signedin")) {
            bhurlokaya_MyApplication.getInstance().setLoggedIn(true);
        }
        if (player) {
            addVideos(System.getProperty("videos"));
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent launcher = null;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0)) {
            if (info.activityInfo.name.contains("avyagraya_Player") == player) {
                launcher = new Intent(launch).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        Activity screen = Host.start(launcher);
        for (Activity next = screen; next != null; next = Host.startNext()) {
            screen = next;
            Host.pass(Duration.ofSeconds(3));
            Thread.sleep(1500);
            Host.pass(Duration.ofSeconds(1));
        }

        System.out.println("Showing: " + screen.getClass().getName());
        System.out.println("Texts: " + Host.visibleTexts(screen));
        System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        View decor = screen.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File file = new File(System.getProperty("screenshot", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        server.stop();
    }

    /** Registers the MediaStore stand-in and gives it a row for each file in the folder. */
    private static void addVideos(String folder) {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        File[] files = folder == null ? new File[0] : new File(folder).listFiles();
        for (File file : files) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            row.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
            row.put(MediaStore.Video.Media.SIZE, file.length());
            // Every row gets duration 0, unlike MediaStore, which records each video's length from
            // the file.
            row.put(MediaStore.Video.Media.DURATION, 0);
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
    }
}
