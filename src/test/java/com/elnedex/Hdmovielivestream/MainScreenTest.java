/*
 * Main screen tests. Drawer entries are chosen through the navigation menu. Each entry either
 * swaps the fragment in the container and sets the toolbar title, or, for about and share, starts
 * an outside intent and leaves the screen as it was. Each chosen entry also adds to the
 * interstitial counter. The search test goes from the toolbar's search field to the search screen
 * and on to a result's details.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.CategoryFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.CourseListFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.FavoritesFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.HomeFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.RowFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;

import standin.Host;

public class MainScreenTest extends CatalogueTest {

    private bhurlokaya_MainActivity main;

    private Fragment select(int entry) {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the same handler as a tap on the entry.
        drawer.getMenu().performIdentifierAction(entry, 0);
        // The pass lets the fragment replace run before the container is read.
        Host.pass(Duration.ofMillis(100));
        return main.getSupportFragmentManager().findFragmentById(R.id.Container);
    }

    private CharSequence title() {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle();
    }

    @Test
    public void drawerEntriesSwapTheScreenAndTitleAndCountTowardTheInterstitial() throws Exception {
        main = startMain();
        assertTrue(select(R.id.menu_go_feature) instanceof RowFragment);
        assertEquals("All Movies", title());
        assertTrue(select(R.id.menu_go_latest) instanceof CourseListFragment);
        assertEquals("Latest", title());
        assertTrue(select(R.id.menu_go_category) instanceof CategoryFragment);
        assertEquals("Categories", title());
        assertTrue(select(R.id.menu_go_favourite) instanceof FavoritesFragment);
        assertEquals("Favourites", title());
        assertTrue(select(R.id.menu_go_home) instanceof HomeFragment);
        assertEquals("Home", title());
        // One call from the screen's own ads, then one per entry: the fifth reset the count.
        assertEquals(1, ApiConstants.adCounter);

        // About keeps Home in place and only opens the app's store page.
        assertTrue(select(R.id.menu_go_about) instanceof HomeFragment);
        Intent about = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elnedex.Hdmovielivestream",
                about.getDataString());

        select(R.id.menu_go_share);
        Intent share = Host.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(main.getString(R.string.share_msg), share.getStringExtra(Intent.EXTRA_TEXT));
        // Share also leaves the title as it was.
        assertEquals("Home", title());
    }

    @Test
    public void searchOpensTheServersMatchesAndAMatchOpensItsDetails() throws Exception {
        main = startMain();
        // Extra time for the toolbar menu, with its search item, to be set up.
        Host.pass(Duration.ofMillis(100));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Submitting the query asks for the search screen, with the text in the search extra.
        search.setQuery("run", true);
        Intent searchIntent = Host.nextStarted();
        assertEquals("run", searchIntent.getStringExtra("search"));

        bhurlokaya_SearchActivity results = Host.start(searchIntent);
        RecyclerView list = loaded(results.<RecyclerView>findViewById(R.id.vertical_courses_list));
        // The server's only match for "run" is Desert Run.
        assertEquals(Arrays.asList("Desert Run"), names(list));
        tap(list, 0);
        Intent details = Host.nextStarted();
        assertEquals(bhurlokaya_SingleChannelActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("103", details.getStringExtra("Id"));

        results = Host.start(intent(bhurlokaya_SearchActivity.class).putExtra("search", "r&b"));
        // A query holding '&' still finds City R&B 24.
        assertEquals(Arrays.asList("City R&B 24"),
                names(loaded(results.<RecyclerView>findViewById(R.id.vertical_courses_list))));
    }
}
