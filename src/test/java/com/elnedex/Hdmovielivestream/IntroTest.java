/*
 * Intro screen tests. They cover a four-page pager whose dot images follow the current page, and a
 * sign-in button that stores a user and moves to the main screen. They also cover a storage
 * permission request whose denial is answered with a toast.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

public class IntroTest extends CatalogueTest {

    private bhurlokaya_IntroActivity start() throws Exception {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), bhurlokaya_IntroActivity.class));
    }

    private static int dot(bhurlokaya_IntroActivity intro, int id) {
        // Dots are compared by the drawable resource their background was made from:
        // srishta_circle_fill for the current page and srishta_circle for the rest.
        return shadowOf(intro.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void fourPagesWithDotsThatFollowThePage() throws Exception {
        bhurlokaya_IntroActivity intro = start();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(R.drawable.srishta_circle_fill, dot(intro, R.id.circle1));

        // With no smooth scroll, the page changes and the dots update at once; page index 2 fills
        // the third dot.
        pager.setCurrentItem(2, false);
        assertEquals(R.drawable.srishta_circle, dot(intro, R.id.circle1));
        assertEquals(R.drawable.srishta_circle_fill, dot(intro, R.id.circle3));
        pager.setCurrentItem(3, false);
        assertEquals(R.drawable.srishta_circle, dot(intro, R.id.circle3));
        assertEquals(R.drawable.srishta_circle_fill, dot(intro, R.id.circle4));
    }

    @Test
    public void signInStoresTheUserAndOpensMain() throws Exception {
        bhurlokaya_IntroActivity intro = start();
        intro.findViewById(R.id.button_sign_in).performClick();

        assertTrue(bhurlokaya_MyApplication.getInstance().isLoggedIn());
        // The user id is written to the androidlivetv preferences as "1".
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("androidlivetv", Context.MODE_PRIVATE)
                .getString("user_id", null));
        assertEquals(bhurlokaya_MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // The intro finishes, so back does not return to it.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void storagePermissionIsAskedAndADenialShowsAToast() throws Exception {
        bhurlokaya_IntroActivity intro = start();
        // The request is made on start, without any tap.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);

        // The result is delivered by hand, with request code 102 and a denial.
        intro.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("You cannot see images without requested permission", ShadowToast.getTextOfLatestToast());
    }
}
