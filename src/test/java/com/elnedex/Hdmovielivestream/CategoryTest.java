/*
 * Tests for the Category, All Movies and Latest screens. Each fragment is put into the main
 * screen's container, its list is read card by card, and taps are checked by the intent they
 * start. The category path runs grid tap, then category screen, then video tap, then details
 * intent. It does this once for each endpoint setting: the default, the category link and the
 * legacy endpoint. With the server stopped, both the movie grid and the category grid show their
 * not-found layout.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppSettings;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.CategoryFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.CourseListFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.RowFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import standin.Host;

public class CategoryTest extends CatalogueTest {

    private bhurlokaya_MainActivity main;

    private View show(Fragment screen) throws Exception {
        main = startMain();
        // commitNow runs the replace at once, so getView is ready on the next line; each call
        // starts a new main screen.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.Container, screen).commitNow();
        return screen.getView();
    }

    /** Opens the first category of the grid and returns its screen. */
    private bhurlokaya_CategoryItemActivity openFirstCategory() throws Exception {
        RecyclerView grid = loaded(show(new CategoryFragment()).<RecyclerView>findViewById(R.id.horizontal_courses_list));
        assertEquals(Arrays.asList("Action", "Comedy", "Live TV"), names(grid));
        tap(grid, 0);
        // The tap only asks for the category screen, so the test starts it from that intent to go
        // on.
        Intent category = Host.nextStarted();
        assertEquals("Action", category.getStringExtra(ApiConstants.CATEGORY_TITLE));
        return Host.start(category);
    }

    @Test
    public void aCategoryOpensItsVideosByIdAndAVideoOpensItsDetails() throws Exception {
        bhurlokaya_CategoryItemActivity category = openFirstCategory();
        assertEquals("Action", category.getTitle());
        RecyclerView videos = loaded(category.<RecyclerView>findViewById(R.id.vertical_courses_list));
        assertEquals(Arrays.asList("Mountain Chase", "Harbour Heist", "Desert Run"), names(videos));
        // Position 2 is Desert Run, whose id is 103.
        tap(videos, 2);
        Intent details = Host.nextStarted();
        assertEquals(bhurlokaya_SingleChannelActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("103", details.getStringExtra("Id"));
    }

    @Test
    public void withTheLinkSettingACategoryIsFetchedFromItsLink() throws Exception {
        // Only the fetch path changes; the category still holds the same three videos.
        AppSettings.useCategoryUrl = true;
        bhurlokaya_CategoryItemActivity category = openFirstCategory();
        assertEquals(3, names(loaded(category.<RecyclerView>findViewById(R.id.vertical_courses_list))).size());
    }

    @Test
    public void theLegacyEndpointGivesCategoriesWithoutLinks() throws Exception {
        AppFlags.useNewEndpoint = false;
        bhurlokaya_CategoryItemActivity category = openFirstCategory();
        assertEquals(3, names(loaded(category.<RecyclerView>findViewById(R.id.vertical_courses_list))).size());
        // The legacy category answer carries no link, so the tap puts no caturl extra on the
        // intent.
        assertNull(category.getIntent().getStringExtra("caturl"));
    }

    @Test
    public void allMoviesAndLatestShowTheirGridsWithoutUpdateEntries() throws Exception {
        RecyclerView movies = loaded(show(new RowFragment()).<RecyclerView>findViewById(R.id.vertical_courses_list));
        assertEquals(Arrays.asList("Mountain Chase", "Harbour Heist", "Desert Run", "Office Birthday", "City R&B 24"),
                names(movies));
        final ImageView picture = movies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image);
        // Each check advances the clock 100 ms so the image load from the server can finish before
        // the next look.
        Host.runUntil(() -> {
            Host.pass(Duration.ofMillis(100));
            return picture.getDrawable() != null;
        });
        // The first pixel must match the image the server sends, showing the picture came from it.
        assertEquals(Color.rgb(230, 110, 30), ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        // Position 3 is Office Birthday, whose id is 201.
        tap(movies, 3);
        assertEquals("201", Host.nextStarted().getStringExtra("Id"));

        RecyclerView latest = loaded(show(new CourseListFragment()).<RecyclerView>findViewById(R.id.vertical_courses_list));
        // Latest lists four of the five, without Desert Run.
        assertEquals(Arrays.asList("Mountain Chase", "Harbour Heist", "Office Birthday", "City R&B 24"), names(latest));
    }

    @Test
    public void anEmptyAnswerShowsNotFound() throws Exception {
        // With no server, each request gets nothing back and the screens fall back to not found.
        server.stop();
        final View movies = show(new RowFragment());
        Host.runUntil(() -> movies.findViewById(R.id.lyt_not_found).getVisibility() == View.VISIBLE);
        final View categories = show(new CategoryFragment());
        Host.runUntil(() -> categories.findViewById(R.id.lyt_not_found).getVisibility() == View.VISIBLE);
        // The category grid never gets an adapter when nothing arrives.
        assertNull(categories.<RecyclerView>findViewById(R.id.horizontal_courses_list).getAdapter());
    }
}
