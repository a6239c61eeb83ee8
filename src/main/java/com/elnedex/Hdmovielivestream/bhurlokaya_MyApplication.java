/*
 * Process-wide Application object that records itself as a static instance for getInstance. On
 * creation it sets a default font and starts StartApp, registers a Facebook ads test device, and
 * initialises AdMob and OneSignal push. attachBaseContext installs MultiDex before anything else
 * runs. It also keeps a login flag and basic user details in a private SharedPreferences file
 * named by prefsName.
 */
package com.elnedex.Hdmovielivestream;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.FontHelper;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.json.JSONObject;

public class bhurlokaya_MyApplication extends Application {

    /**
     * Set in the constructor as well as in onCreate, so getInstance returns this object as soon as
     * the system builds it, even before onCreate runs.
     */
    private static bhurlokaya_MyApplication instance;
    public SharedPreferences preferences;
    public String prefsName = "androidlivetv";

    public bhurlokaya_MyApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        FontHelper.setDefaultFont(getApplicationContext(), "SERIF", "fonts/custom.ttf");

        //facebook startapp initialise
        StartAppSDK.init(getApplicationContext(), AdConfig.startAppId, false);
        AdSettings.addTestDevice(AdConfig.fbTestDeviceId);
        MobileAds.initialize(getApplicationContext(), AdConfig.admobAppId);
        // OneSignal unsubscribes the device when the user turns notifications off, and sends
        // opened notifications to NotificationOpenHandler.
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenHandler())
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

    }


    private class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            // Get custom datas from notification
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;

            if (data != null) {
                // optString with a null fallback returns null when the payload has no "customkey".
                String customKey = data.optString("customkey", null);
            }

            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
            }
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed this early so that classes in the secondary dex files can be
        // loaded by onCreate and by everything after it.
        MultiDex.install(this);
    }


    public static synchronized bhurlokaya_MyApplication getInstance() {
        return instance;
    }

    /**
     * Each call reopens the preferences file. apply writes in the background, so the value is
     * readable in memory at once even before it reaches disk.
     */
    public void setLoggedIn(boolean login) {
        preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IsLoggedIn", login);
        editor.apply();
    }

    public boolean isLoggedIn() {
        preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Returns false when the flag has never been written.
        return preferences.getBoolean("IsLoggedIn", false);
    }

    /**
     * The user id is stored under ApiConstants.USER_ID_KEY; the name and email use the literal
     * keys "user_name" and "email".
     */
    public void saveUserInfo(String user_id, String user_name, String email) {
        preferences = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ApiConstants.USER_ID_KEY, user_id);
        editor.putString("user_name", user_name);
        editor.putString("email", email);
        editor.apply();
    }
}
