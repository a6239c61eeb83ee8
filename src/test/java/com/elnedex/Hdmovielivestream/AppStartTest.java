/*
 * Tests the app start: which screen the splash opens, and that it waits about two seconds; that
 * back cancels it; and what the application sets up at start. The splash intent is built once and
 * reused by each test.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.Host;

public class AppStartTest extends CatalogueTest {

    private final Intent splash = new Intent(RuntimeEnvironment.getApplication(), bhurlokaya_SplashActivity.class);

    @Test
    public void splashOpensIntroWhenSignedOutAndMainWhenSignedIn() throws Exception {
        bhurlokaya_SplashActivity first = Host.start(splash);
        // Nothing has started at 1.9 s, but the intro has at 2.1 s, so the splash delay falls
        // between the two.
        Host.pass(Duration.ofMillis(1900));
        assertNull(Host.nextStarted());
        Host.pass(Duration.ofMillis(200));
        assertEquals(bhurlokaya_IntroActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // The splash closes itself after handing over, so back does not return to it.
        assertTrue(first.isFinishing());

        // With the user signed in, the same splash opens the main screen instead.
        bhurlokaya_MyApplication.getInstance().setLoggedIn(true);
        Host.start(splash);
        Host.pass(Duration.ofSeconds(2));
        assertEquals(bhurlokaya_MainActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void backOnSplashCancels() throws Exception {
        bhurlokaya_SplashActivity splashActivity = Host.start(splash);
        // Back before the delay ends cancels the handover: three seconds later nothing has
        // started.
        splashActivity.onBackPressed();
        Host.pass(Duration.ofSeconds(3));
        assertNull(Host.nextStarted());
    }

    @Test
    public void startSetsTheFontAndRegistersThePushHandler() throws Exception {
        // Expects Typeface.SERIF to differ from a newly created serif typeface, which holds once
        // the start has replaced it.
        assertNotEquals(Typeface.create("serif", Typeface.NORMAL), Typeface.SERIF);

        // The push handler must be registered by the time the application has started.
        assertNotNull(OneSignal.notificationOpenedHandler);
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject().put("customkey", "value");
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.ActionTaken;
        // Sends the handler a tapped notification carrying "customkey"; the test passes if the
        // handler does not throw.
        OneSignal.notificationOpenedHandler.notificationOpened(result);
    }
}
