/*
 * Details screen tests. A screen is started with an Id extra and counts as loaded once the
 * server's name fills the title. The tests check the name, the description HTML handed to the
 * WebView, the related row and share, the blanking of some descriptions, the unknown-id case, live
 * mode and the favourite heart. The heart test also runs the favourites screen. It shows that a
 * favourite added on details is listed there, and that it is gone after removal and a pause and
 * resume.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.FavoritesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import standin.Host;

public class DetailsTest extends CatalogueTest {

    private bhurlokaya_SingleChannelActivity open(String id) throws Exception {
        final bhurlokaya_SingleChannelActivity details = Host.start(intent(bhurlokaya_SingleChannelActivity.class).putExtra("Id", id));
        // An empty title means the details answer has not arrived yet.
        Host.runUntil(() -> ((TextView) details.findViewById(R.id.txt_channelname)).getText().length() > 0);
        return details;
    }

    private static String page(bhurlokaya_SingleChannelActivity details) {
        // Reads the HTML last passed to loadDataWithBaseURL, which is how the description reaches
        // the WebView.
        return shadowOf((WebView) details.findViewById(R.id.txt_details)).getLastLoadDataWithBaseURL().data;
    }

    private static int heart(bhurlokaya_SingleChannelActivity details) {
        // The icon is compared by the drawable resource it came from: btn_favourite when off and
        // btn_favourite_hover when on.
        return shadowOf(((ImageView) details.findViewById(R.id.image_favourite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsShowNameDescriptionRelatedVideosAndShare() throws Exception {
        bhurlokaya_SingleChannelActivity details = open("101");
        assertEquals("Mountain Chase", ((TextView) details.findViewById(R.id.txt_channelname)).getText().toString());
        assertTrue(page(details).contains("<p>Two climbers race a storm to the summit.</p>"));
        RecyclerView related = loaded(details.<RecyclerView>findViewById(R.id.recycleView));
        // Related shows the other videos of 101's category, without 101 itself.
        assertEquals(Arrays.asList("Harbour Heist", "Desert Run"), names(related));
        tap(related, 0);
        assertEquals("102", Host.nextStarted().getStringExtra("Id"));

        details.findViewById(R.id.image_share).performClick();
        Intent share = Host.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }

    @Test
    public void aDescriptionWithApkIsBlankedAndAVideoAloneInItsCategoryHasNoRelatedRow() throws Exception {
        bhurlokaya_SingleChannelActivity details = open("301");
        // Video 301's description is kept out of the page entirely.
        assertFalse(page(details).contains("City News"));
        // 301 is alone in its category, so the related block is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.lyt_may_you).getVisibility());
    }

    @Test
    public void aVideoTheServerDoesNotKnowSaysThereIsNoDataAndItsButtonsDoNothing() throws Exception {
        bhurlokaya_SingleChannelActivity details = Host.start(intent(bhurlokaya_SingleChannelActivity.class).putExtra("Id", "999"));
        // For id 999 the title stays empty, so the test waits on the toast instead of on the
        // title.
        Host.runUntil(() -> "No data found".equals(ShadowToast.getTextOfLatestToast()));
        details.findViewById(R.id.img_play).performClick();
        // With no details loaded, play asks for no screen and the heart stays off.
        assertNull(Host.nextStarted());
        details.findViewById(R.id.image_favourite).performClick();
        assertEquals(R.drawable.btn_favourite, heart(details));
    }

    @Test
    public void liveModeShowsTheDefaultChannelWithoutARequest() throws Exception {
        // Stopping the server first shows that live mode shows its channel with no request.
        server.stop();
        AppFlags.liveMode = true;
        // The Id is not used in live mode; the default channel is shown instead.
        bhurlokaya_SingleChannelActivity details = Host.start(intent(bhurlokaya_SingleChannelActivity.class).putExtra("Id", "301"));
        assertEquals("Live TV", ((TextView) details.findViewById(R.id.txt_channelname)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.lyt_may_you).getVisibility());

        details.findViewById(R.id.img_play).performClick();
        Intent play = Host.nextStarted();
        assertEquals(VideoPlay.class.getName(), play.getComponent().getClassName());
        // The default channel's url is built on the configured base, so it follows the server's
        // port.
        assertEquals(server.baseUrl + "live/index.m3u8", play.getStringExtra("url"));
    }

    @Test
    public void theHeartAddsAndRemovesAFavouriteThatTheFavouritesScreenLists() throws Exception {
        bhurlokaya_SingleChannelActivity details = open("102");
        assertEquals(R.drawable.btn_favourite, heart(details));
        details.findViewById(R.id.image_favourite).performClick();
        assertEquals(R.drawable.btn_favourite_hover, heart(details));
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());

        // Starting main does not drop the favourite, so it is kept beyond the details screen.
        bhurlokaya_MainActivity main = startMain();
        FavoritesFragment favourites = new FavoritesFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.Container, favourites).commitNow();
        RecyclerView list = loaded(favourites.getView().<RecyclerView>findViewById(R.id.vertical_courses_list));
        assertEquals(Collections.singletonList("Harbour Heist"), names(list));
        tap(list, 0);
        assertEquals("102", Host.nextStarted().getStringExtra("Id"));

        details = open("102");
        assertEquals(R.drawable.btn_favourite_hover, heart(details));
        details.findViewById(R.id.image_favourite).performClick();
        assertEquals(R.drawable.btn_favourite, heart(details));
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the favourites screen read its list again, which now comes
        // back empty and shows not found.
        favourites.onPause();
        favourites.onResume();
        assertEquals(Collections.emptyList(), names(favourites.recyclerView));
        assertEquals(View.VISIBLE, favourites.getView().findViewById(R.id.lyt_not_found).getVisibility());
    }
}
