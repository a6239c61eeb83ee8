/*
 * Splash screen that chains animations on one icon before handing over to the home screen. The
 * icon first plays the counter-rotation; when that ends it plays the rotation, and when that ends
 * the fade-out starts, the splash finishes and the main activity is launched.
 */
package com.elnedex.Hdmovielivestream.avyagraya_Player;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elnedex.Hdmovielivestream.R;

public class Avyagraya_Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ajaya_activity_splash);

        final ImageView splashIcon = findViewById(R.id.splashicon);

        // All three animations are loaded up front so the listeners can start the next one without
        // loading it again.
        final Animation rotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.sakhye_rotate);
        final Animation antirotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.sakhye_antirotate);
        final Animation fadeout = AnimationUtils.loadAnimation(getBaseContext(), R.anim.abc_fade_out);

        splashIcon.startAnimation(antirotate);
        // The listener is attached right after the start, before any frame is drawn, so the end
        // callback is not missed.
        antirotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                splashIcon.startAnimation(rotate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        rotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                splashIcon.startAnimation(fadeout);
                // Finishing the splash here keeps it off the back stack, so Back from the home
                // screen does not return to it.
                Avyagraya_Splash.this.finish();
                startActivity(new Intent(getBaseContext(), Avyagraya_MainActivity.class));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
