/*
 * Hosts the main screen: a toolbar, a navigation drawer that swaps fragments into the Container
 * view, a Cast button and a search box in the options menu, and a banner ad area. onCreate sets
 * the layout, shows HomeFragment, wires the drawer's item listener and toggle, and then calls
 * loadAds, which needs the layout because it looks up the fbads container. Banners fall back in a
 * chain: AdMob is requested first, a Facebook banner is added if that fails, and a StartApp banner
 * is added if Facebook fails too. Each drawer item that is handled, and each loadAds call, also
 * asks InterstitialAdHelper to show an interstitial. Submitting a search opens
 * bhurlokaya_SearchActivity with the query in the "search" extra.
 */
package com.elnedex.Hdmovielivestream;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.InterstitialAdHelper;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.CategoryFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.CourseListFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.FavoritesFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.HomeFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.RowFragment;
import com.startapp.android.publish.ads.banner.Banner;

@SuppressWarnings("ALL")
public class bhurlokaya_MainActivity extends AppCompatActivity {
    bhurlokaya_MyApplication application;
    /**
     * Support fragment manager; every drawer choice that changes the screen replaces whatever
     * fragment is in R.id.Container.
     */
    private FragmentManager fragmentManager;
    Toolbar toolbar;
    NavigationView navigationView;
    private DrawerLayout drawerLayout;
    /**
     * Shared Cast context, taken from the Activity in onCreate.
     */
    private CastContext castContext;


    /////////////////////////////////// admob////////////////////////////////////////////

    AdView admobBanner;
    public com.facebook.ads.AdView facebookBanner;
    /**
     * Both containers are looked up from the same fbads layout, so every fallback banner lands in
     * that one RelativeLayout.
     */
    public RelativeLayout admobContainer;
    public RelativeLayout facebookContainer;

    boolean adsLoaded = false;

    /**
     * Creates an AdMob smart banner inside the fbads layout and requests it. Only a failure
     * callback does anything: it chains to Facebook and then to StartApp, and each banner is added
     * to the same layout. Must run after setContentView, because findViewById is called on the
     * container. It ends by asking for an interstitial, so each call can show one.
     */
    public void loadAds() {

        admobContainer = findViewById(R.id.fbads);
        admobBanner = new AdView(getApplicationContext());
        admobBanner.setAdUnitId(AdConfig.admobBannerUnitId);
        admobBanner.setAdSize(AdSize.SMART_BANNER);
        admobContainer.addView(admobBanner);
        // The request registers one device id as a test device; other devices get a normal
        // request.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        // The listener is set before loadAd at the end of the method, so a failure of this request
        // reaches onAdFailedToLoad.
        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Reached only when AdMob reports a failure. The failed AdMob view is not removed;
                // the Facebook banner is added next to it in the same container.
                facebookContainer = findViewById(R.id.fbads);
                facebookBanner = new com.facebook.ads.AdView(getApplicationContext(), AdConfig.fbBannerPlacement,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                facebookContainer.addView(facebookBanner);
                facebookBanner.loadAd();


                facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                    }

                    // Facebook banner failed as well: fall back to a StartApp banner
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        // Runs only after both AdMob and Facebook have failed. The StartApp banner
                        // is centred horizontally at wrap_content size inside the RelativeLayout.
                        RelativeLayout startAppContainer = findViewById(R.id.fbads);

                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        startAppContainer.addView(startAppBanner, bannerParameters);
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    }
                });
            }
        });
        // The request starts only now, after the listener chain is in place.
        admobBanner.loadAd(adRequest);


        // loadAds runs once per onCreate, so an interstitial is requested each time the activity
        // is created, not only when the user picks an item in the drawer.
        InterstitialAdHelper.showInterstitial(getApplicationContext());
    }

    ///////////////////////////////end admob////////////////////////////////////////////




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: setContentView must come before any findViewById, and
        // setSupportActionBar must come before the drawer toggle is built on the same toolbar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhurlokaya_activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        fragmentManager = getSupportFragmentManager();
        application = bhurlokaya_MyApplication.getInstance();

        navigationView = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        castContext = CastContext.getSharedInstance(this);
        // Each onCreate call starts on HomeFragment, which replaces anything already in the
        // Container.
        fragmentManager.beginTransaction().replace(R.id.Container, new HomeFragment()).commit();

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(final MenuItem menuItem) {
                        // The drawer is closed first. The switch then either swaps the fragment
                        // and retitles the toolbar, or leaves this screen through an Intent (store
                        // page and share). Returning true tells NavigationView to mark the tapped
                        // item as selected, even for ids that fall to default.
                        drawerLayout.closeDrawers();
                        switch (menuItem.getItemId()) {
                            case R.id.menu_go_home:
                                InterstitialAdHelper.showInterstitial(getApplicationContext());
                                toolbar.setTitle(getString(R.string.menu_home));
                                fragmentManager.beginTransaction().replace(R.id.Container, new HomeFragment()).commit();
                                break;
                            case R.id.menu_go_feature:
                                InterstitialAdHelper.showInterstitial(getApplicationContext());
                                // Unlike the other entries, this title is a literal string and not
                                // a string resource.
                                toolbar.setTitle("All Movies");
                                fragmentManager.beginTransaction().replace(R.id.Container, new RowFragment()).commit();
                                break;

                            case R.id.menu_go_favourite:
                                InterstitialAdHelper.showInterstitial(getApplicationContext());
                                toolbar.setTitle(getString(R.string.menu_favourite));
                                fragmentManager.beginTransaction().replace(R.id.Container, new FavoritesFragment()).commit();
                                break;
                            case R.id.menu_go_category:
                                InterstitialAdHelper.showInterstitial(getApplicationContext());
                                toolbar.setTitle(getString(R.string.menu_category));
                                fragmentManager.beginTransaction().replace(R.id.Container, new CategoryFragment()).commit();
                                break;
                            case R.id.menu_go_about:
                                InterstitialAdHelper.showInterstitial(getApplicationContext());
                                // Opens the store listing for this app's own package id; the
                                // toolbar title and the fragment stay as they were.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                break;
                            case R.id.menu_go_share:
                                InterstitialAdHelper.showInterstitial(getApplicationContext());
                                shareApp();
                                break;
                            case R.id.menu_go_latest:
                                InterstitialAdHelper.showInterstitial(getApplicationContext());
                                toolbar.setTitle(getString(R.string.menu_latest));
                                fragmentManager.beginTransaction().replace(R.id.Container, new CourseListFragment()).commit();
                                break;

                            default:
                                break;
                        }

                        return true;
                    }
                });
        // The toggle links the toolbar's navigation icon to the drawer. syncState after
        // addDrawerListener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
            }

            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        //////////////////////////////admob////////////////////////////////////////

        loadAds();

        //////////////////////////////endadmob////////////////////////////////////////
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Two menu resources are inflated into the same Menu: the Cast menu first, whose media
        // route item CastButtonFactory links to the Cast framework, and then the main menu, which
        // holds the search item.
        getMenuInflater().inflate(R.menu.sakhye_expanded_controller, menu);
        CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.media_route_menu_item);

        getMenuInflater().inflate(R.menu.sakhye_sakhye_menu_main, menu);
        final MenuItem menuItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the search field loses focus, the action view collapses and the text is
                // cleared without being submitted (false), so each search starts empty.
                if (!hasFocus) {
                    MenuItemCompat.collapseActionView(menuItem);
                    searchView.setQuery("", false);
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query goes to the search screen as the "search" extra. clearFocus then fires
                // the focus listener above, which collapses the search view and clears it.
                Intent intent = new Intent(bhurlokaya_MainActivity.this, bhurlokaya_SearchActivity.class);
                intent.putExtra("search", query);
                startActivity(intent);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the share_msg string as plain text with ACTION_SEND. It is started directly, without a
     * chooser, so the system decides how to present the target apps.
     */
    private void shareApp() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg));
        sharingIntent.setType("text/plain");
        startActivity(sharingIntent);
    }
}
