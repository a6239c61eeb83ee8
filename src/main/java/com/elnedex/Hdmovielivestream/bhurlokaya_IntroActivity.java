/*
 * Runs a four-page introduction with a dot indicator and a sign-in button. The pager adapter
 * supplies IntroFragment pages by position, and each page change fills exactly one of the four
 * circle views. Pressing sign in stores a logged-in state and fixed user details in the
 * application object, closes this task's activities and opens the main activity. On creation it
 * also asks for write access to external storage when that is not yet granted; a denial only shows
 * a toast.
 */
package com.elnedex.Hdmovielivestream;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.IntroFragment;

public class bhurlokaya_IntroActivity extends AppCompatActivity {

    Button signInButton;
    View circle1, circle2, circle3, circle4;
    ViewPager viewPager;
    PagerAdapter pagerAdapter;
    bhurlokaya_MyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhurlokaya_activity_intro);

        // The shared application instance, used to store the login state.
        app = bhurlokaya_MyApplication.getInstance();
        circle1 = findViewById(R.id.circle1);
        circle2 = findViewById(R.id.circle2);
        circle3 = findViewById(R.id.circle3);
        circle4 = findViewById(R.id.circle4);

        signInButton = findViewById(R.id.button_sign_in);
        viewPager = findViewById(R.id.view_pager);

        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The page-change listener is added after the adapter, so page 0's indicator is set here
        // directly.
        highlightPage(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The login flag and user details are saved before leaving, so they are in place
                // when the main activity starts.
                app.setLoggedIn(true);
                app.saveUserInfo("1", "abc", "a@b.com");

                // finishAffinity closes this activity and those below it with the same task
                // affinity, so pressing back in the main activity does not return here.
                ActivityCompat.finishAffinity(bhurlokaya_IntroActivity.this);
                Intent intent = new Intent(bhurlokaya_IntroActivity.this, bhurlokaya_MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

/*************************Permission Importance************************************/
        if (!hasPermissions(bhurlokaya_IntroActivity.this, permissions)){
            // The answer arrives in onRequestPermissionsResult with request code 102.
            ActivityCompat.requestPermissions(bhurlokaya_IntroActivity.this, permissions, requestCode);
        }
    }

    /**
     * Fills the circle for the given page and outlines the other three; for example, position 2
     * fills circle3. Positions outside 0 to 3 change nothing.
     */
    private void highlightPage(int position) {
        switch (position) {
            case 0:
                circle1.setBackgroundResource(R.drawable.srishta_circle_fill);
                circle2.setBackgroundResource(R.drawable.srishta_circle);
                circle3.setBackgroundResource(R.drawable.srishta_circle);
                circle4.setBackgroundResource(R.drawable.srishta_circle);
                break;
            case 1:
                circle2.setBackgroundResource(R.drawable.srishta_circle_fill);
                circle1.setBackgroundResource(R.drawable.srishta_circle);
                circle3.setBackgroundResource(R.drawable.srishta_circle);
                circle4.setBackgroundResource(R.drawable.srishta_circle);
                break;
            case 2:
                circle3.setBackgroundResource(R.drawable.srishta_circle_fill);
                circle1.setBackgroundResource(R.drawable.srishta_circle);
                circle2.setBackgroundResource(R.drawable.srishta_circle);
                circle4.setBackgroundResource(R.drawable.srishta_circle);
                break;
            case 3:
                circle4.setBackgroundResource(R.drawable.srishta_circle_fill);
                circle1.setBackgroundResource(R.drawable.srishta_circle);
                circle3.setBackgroundResource(R.drawable.srishta_circle);
                circle2.setBackgroundResource(R.drawable.srishta_circle);
                break;
            default:
                break;
        }
    }

    /**
     * FragmentStatePagerAdapter creates fragments by position on demand. The count of 4 matches
     * the four indicator circles and the four cases in highlightPage.
     */
    private class IntroPagerAdapter extends FragmentStatePagerAdapter {

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            return IntroFragment.newInstance(pos);
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /********************Permission Check*************************************************/
    final int requestCode = 102;
    String permissions[] = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Returns true below Android 6.0, where permissions are granted at install, and also when
     * context or permissions is null. Otherwise it stops at the first permission not granted, so
     * with WRITE_EXTERNAL_STORAGE denied on API 23 it returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // Matches the literal 102, the same value as the requestCode field; other codes are
            // ignored.
            case 102: {
                // Only the first result is read, which covers the single permission requested. An
                // empty result array counts as denied and shows the toast.
                boolean areAllGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (areAllGranted)
                    break;
                else {
                    Toast.makeText(bhurlokaya_IntroActivity.this, "You cannot see images without requested permission", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    }
}
