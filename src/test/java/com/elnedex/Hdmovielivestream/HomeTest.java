/*
 * Home screen tests. The main screen is started, and its latest and featured rows, slider and More
 * buttons are read from the server's home answer on either home endpoint. Other tests cut the
 * network, stop the server, or hold a connection open while the user switches screen. These check
 * what the home screen does with no answer or a late one. The last test covers the More screen,
 * which lists latest or featured by its which extra.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.FavoritesFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.SliderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.FutureTask;

import standin.Host;

public class HomeTest extends CatalogueTest {

    @Test
    public void homeShowsSliderLatestAndFeaturedWithoutUpdateEntries() throws Exception {
        // Starts main without startMain, so the rows are read as soon as the latest list has an
        // adapter.
        bhurlokaya_MainActivity main = Host.start(intent(bhurlokaya_MainActivity.class));
        RecyclerView latest = loaded(main.<RecyclerView>findViewById(R.id.rv_latest));
        assertEquals(Arrays.asList("Mountain Chase", "Harbour Heist", "Office Birthday", "City R&B 24"), names(latest));
        assertEquals(Arrays.asList("Harbour Heist", "Desert Run", "Office Birthday"),
                names(main.<RecyclerView>findViewById(R.id.rv_featured)));

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.ContainerSlider) instanceof SliderFragment);
        ViewPager slider = main.findViewById(R.id.slider_pager);
        // The slider holds two pages, and the first shows Mountain Chase.
        assertEquals(2, slider.getAdapter().getCount());
        assertTrue(Host.visibleTexts(main).contains("Mountain Chase"));
        // Clicking the first page plays its video directly, with its name, YouTube url and image
        // file as extras.
        slider.getChildAt(0).performClick();
        Intent play = Host.nextStarted();
        assertEquals(VideoPlay.class.getName(), play.getComponent().getClassName());
        assertEquals("Mountain Chase", play.getStringExtra("Name"));
        assertEquals("https://www.youtube.com/watch?v=AbCdEfGhIj1", play.getStringExtra("url"));
        assertEquals("101.jpg", play.getStringExtra("Image"));

        main.findViewById(R.id.btn_latest).performClick();
        // Latest more passes "0" and featured more passes "1".
        assertEquals("0", Host.nextStarted().getStringExtra("which"));
        main.findViewById(R.id.btn_featured).performClick();
        Intent more = Host.nextStarted();
        assertEquals(bhurlokaya_MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("1", more.getStringExtra("which"));
    }

    @Test
    public void theAlternateHomeEndpointGivesTheSameRows() throws Exception {
        AppFlags.useAlternate = true;
        bhurlokaya_MainActivity main = Host.start(intent(bhurlokaya_MainActivity.class));
        assertEquals(4, names(loaded(main.<RecyclerView>findViewById(R.id.rv_latest))).size());
    }

    @Test
    public void offlineFetchesNothingAndSaysSo() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking every network disconnected makes the app see the device as offline.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        bhurlokaya_MainActivity main = Host.start(intent(bhurlokaya_MainActivity.class));
        // One second gives start-up time to run; the toast and the missing adapter show nothing
        // was loaded.
        Host.pass(Duration.ofSeconds(1));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(main.<RecyclerView>findViewById(R.id.rv_latest).getAdapter());
    }

    @Test
    public void anEmptyAnswerSaysThereIsNoData() throws Exception {
        server.stop();
        bhurlokaya_MainActivity main = Host.start(intent(bhurlokaya_MainActivity.class));
        final View scroll = main.findViewById(R.id.scrollView);
        Host.runUntil(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        // The scroll view stays visible even though nothing arrived.
        assertEquals(View.VISIBLE, scroll.getVisibility());
        assertNull(main.<RecyclerView>findViewById(R.id.rv_latest).getAdapter());
    }

    @Test
    public void leavingHomeBeforeItsAnswerArrivesKeepsTheNewScreen() throws Exception {
        // A socket that listens but never answers keeps the home request waiting until the test
        // lets it go.
        ServerSocket held = new ServerSocket(0);
        pointAppAt("http://localhost:" + held.getLocalPort() + "/");
        bhurlokaya_MainActivity main = Host.start(intent(bhurlokaya_MainActivity.class));
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The user leaves home for favourites while the request hangs.
        drawer.getMenu().performIdentifierAction(R.id.menu_go_favourite, 0);
        Host.pass(Duration.ofMillis(100));
        // Accepting and closing the queued connection ends the request with nothing, so the home
        // task can finish.
        held.accept().close();
        held.close();
        FutureTask<Void> homeTaskDone = new FutureTask<>(() -> null);
        // The serial executor runs one task after another, so once this empty task is done, any
        // task queued before it on that executor is done too.
        AsyncTask.SERIAL_EXECUTOR.execute(homeTaskDone);
        homeTaskDone.get();
        // Lets the home task's result reach the main thread; the favourites screen must still be
        // in the container.
        Host.pass(Duration.ofMillis(100));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.Container) instanceof FavoritesFragment);
    }

    @Test
    public void moreListsLatestForZeroAndFeaturedForAnyOtherValue() throws Exception {
        bhurlokaya_MoreActivity more = Host.start(intent(bhurlokaya_MoreActivity.class).putExtra("which", "0"));
        assertEquals(Arrays.asList("Mountain Chase", "Harbour Heist", "Office Birthday", "City R&B 24"),
                names(loaded(more.<RecyclerView>findViewById(R.id.vertical_courses_list))));

        AppFlags.useAlternateUrls = true;
        // Any which other than "0" lists featured; this run also uses the alternate list urls.
        more = Host.start(intent(bhurlokaya_MoreActivity.class).putExtra("which", "7"));
        RecyclerView list = loaded(more.<RecyclerView>findViewById(R.id.vertical_courses_list));
        assertEquals(Arrays.asList("Harbour Heist", "Desert Run", "Office Birthday"), names(list));
        GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
        // Position 9 lies past the three cards, and the lookup gives it the full row width.
        assertEquals(grid.getSpanCount(), grid.getSpanSizeLookup().getSpanSize(9));
        tap(list, 1);
        // Position 1 is Desert Run, whose id is 103.
        assertEquals("103", Host.nextStarted().getStringExtra("Id"));
    }
}
