/*
 * Shows the splash layout for two seconds, then opens bhurlokaya_MainActivity if the application
 * reports a logged-in user, or bhurlokaya_IntroActivity otherwise, and finishes itself in both
 * cases. Pressing back during the wait sets a flag that cancels the delayed redirect.
 */
package com.elnedex.Hdmovielivestream;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class bhurlokaya_SplashActivity extends AppCompatActivity {
    bhurlokaya_MyApplication application;
    private boolean backPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhurlokaya_activity_splash);

        application = bhurlokaya_MyApplication.getInstance();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without this check, the delayed runnable would still launch the next screen
                // after the user had already backed out.
                if (!backPressed) {

                    if (application.isLoggedIn()) {
                        Intent intent = new Intent(getApplicationContext(), bhurlokaya_MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), bhurlokaya_IntroActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        backPressed = true;
        super.onBackPressed();
    }
}
