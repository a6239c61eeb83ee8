/*
 * Shows one channel's details screen. onCreate reads the "Id" extra and then gets the channel one
 * of two ways: ChannelLoadTask downloads and parses the details JSON, or, when AppFlags.liveMode
 * is set, the single ApiConstants.DEFAULT_CHANNEL is used. Both paths end in showChannelDetails,
 * which fills currentChannel, the WebView description, the images and the related-channels
 * section. The play button goes through a rewarded-ad gate counted in
 * AdConfig.playsSinceRewardedAd before openPlayer picks a YouTube or stream player. The banner and
 * native ad slots each fall back through a chain of ad networks when a load fails, and the
 * favourite button toggles a FavoritesStore row keyed by channelId.
 */
package com.elnedex.Hdmovielivestream;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.InterstitialAdHelper;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.NetworkUtil;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.storage.FavoritesStore;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments.RelatedFragment;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class bhurlokaya_SingleChannelActivity extends AppCompatActivity {

    ImageView channelImage, playButton, shareButton, favouriteButton, backgroundImage;
    ProgressBar progressBar;
    TextView channelName;
    ScrollView scrollView;
    LinearLayout mayYouLayout;
    /**
     * Set only by showChannelDetails and null until then, which is why the play and favourite
     * handlers check it before using it.
     */
    VideoDetails currentChannel;
    bhurlokaya_MyApplication app;
    public com.facebook.ads.AdView nativeBannerAd, fallbackBannerAd;
    /**
     * Public and static, so it outlives this instance; onCreate replaces it with an empty list,
     * and handleResponse appends to it.
     */
    public static ArrayList<VideoDetails> relatedChannels;
    ArrayList<VideoDetails> channelList;
    String channelId;
    WebView detailsView;
    com.roger.catloadinglibrary.CatLoadingView loadingDialog;

    private FragmentManager fragmentManager;
    RewardedVideoAd rewardedVideoAd;
    /**
     * Set when the rewarded video completes and read, then cleared, when the ad closes; it decides
     * whether closing the ad opens the player.
     */
    boolean rewardCompleted = false;

    FavoritesStore favouriteDb;
    AdView adView;
    public RelativeLayout adContainer,bannerContainer;

    /**
     * Puts an AdMob smart banner in the R.id.fbads container. Each fallback runs only after the
     * step before it fails: on a load failure a com.facebook.ads 50dp banner is added to the same
     * container, and if that errors too, a centred StartApp Banner is added there.
     */
    public void setupBannerAd() {
        bannerContainer = findViewById(R.id.fbads);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AdConfig.admobBannerUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        bannerContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(); // Create an ad request. Check your logcat outputfor the hashed device ID to get test ads on a physical device.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The fallback banner is added beside the AdMob view already in fbads; that view
                // is not removed first.
                adContainer = findViewById(R.id.fbads);
                fallbackBannerAd = new com.facebook.ads.AdView(getApplicationContext(),
                        AdConfig.fbBannerPlacement,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                adContainer.addView(fallbackBannerAd);
                fallbackBannerAd.loadAd();
                fallbackBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        RelativeLayout adContainer = findViewById(R.id.fbads);
                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        adContainer.addView(startAppBanner, bannerParameters);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded() {

            }
        });
        // Start loading the ad.
        adView.loadAd(adRequest);
        // Runs as soon as the banner request is queued, because loadAd returns before any ad
        // arrives.
        InterstitialAdHelper.showInterstitial(getApplicationContext());
    }

    /**
     * Requests a native ad for R.id.fbnative. On success it is rendered at NativeAdView HEIGHT_300
     * in place of whatever the container held. On error the same chain as setupBannerAd runs: a
     * 50dp com.facebook.ads banner, then a centred StartApp Banner.
     */
    private void setupNativeAd() {

        final RelativeLayout nativeAdContainer = findViewById(R.id.fbnative);
        final NativeAd nativeAd = new NativeAd(getApplicationContext(),AdConfig.fbNativePlacement);
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                RelativeLayout adContainer = findViewById(R.id.fbnative);
                nativeBannerAd = new com.facebook.ads.AdView(getApplicationContext(),
                        AdConfig.fbBannerPlacement,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                adContainer.addView(nativeBannerAd);
                nativeBannerAd.loadAd();
                nativeBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        RelativeLayout adContainer = findViewById(R.id.fbnative);
                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        adContainer.addView(startAppBanner, bannerParameters);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Renders only the NativeAd this method created, so callbacks for any other Ad
                // instance change nothing.
                if (ad==nativeAd){
                    nativeAdContainer.setVisibility(View.VISIBLE);
                    View adView = NativeAdView.render(getApplicationContext(),nativeAd,NativeAdView.Type.HEIGHT_300);
                    // Clears the container first so that a repeated load leaves a single ad view.
                    nativeAdContainer.removeAllViews();
                    nativeAdContainer.addView(adView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        // Request an ad
        nativeAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bhurlokaya_activity_channel_details);
        loadingDialog = new com.roger.catloadinglibrary.CatLoadingView();
        fragmentManager = getSupportFragmentManager();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        favouriteDb = new FavoritesStore(getApplicationContext());
        // channelId builds the details request URL and is the key for every favourite lookup; it
        // is null when the intent has no "Id" extra.
        channelId = getIntent().getStringExtra("Id");
        channelImage = findViewById(R.id.img_channel);
        playButton = findViewById(R.id.img_play);
        shareButton = findViewById(R.id.image_share);
        favouriteButton = findViewById(R.id.image_favourite);
        backgroundImage = findViewById(R.id.iv_background);
        channelName = findViewById(R.id.txt_channelname);
        detailsView = findViewById(R.id.txt_details);
        detailsView.setBackgroundColor(Color.TRANSPARENT);
        scrollView = findViewById(R.id.scrollView);

        progressBar = findViewById(R.id.progressBar1);
        mayYouLayout = findViewById(R.id.lyt_may_you);
        channelList = new ArrayList<>();
        // Replaces the shared static list so related entries from an earlier visit to this screen
        // don't carry over.
        relatedChannels = new ArrayList<>();


        app = bhurlokaya_MyApplication.getInstance();
        if (NetworkUtil.isNetworkConnected(this)) {
            if (!AppFlags.liveMode) {
                // Appends channelId directly to CHANNEL_DETAILS_URL; the parsed result reaches the
                // screen later, through ChannelLoadTask.handleResponse.
                new ChannelLoadTask().execute(ApiConstants.CHANNEL_DETAILS_URL + channelId);
            } else {
                // Live mode skips the network and holds only DEFAULT_CHANNEL; showChannelDetails
                // is called for it further down in onCreate.
                channelList.add(ApiConstants.DEFAULT_CHANNEL);
            }
        } else {
            // Offline, no channel is loaded, so currentChannel stays null and the play button does
            // nothing.
            showToast(getString(R.string.conne_msg1));
        }


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareChannel();
            }
        });

        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ContentValues values = new ContentValues();
                // Works as a toggle: an existing favourite is removed by id. Otherwise a row is
                // inserted, but only once currentChannel has loaded, because its name, thumbnail
                // and URL fill that row.
                if (favouriteDb.isFavorite(channelId)) {
                    favouriteDb.removeFavorite(channelId);
                    favouriteButton.setImageResource(R.drawable.btn_favourite);
                    Toast.makeText(getApplicationContext(), getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();

                } else if (currentChannel != null) {

                    // Prepare data for insertion
                    values.put("id", channelId);
                    values.put("title", currentChannel.getName());
                    values.put("image", currentChannel.getThumbnailUrl());
                    values.put("url", currentChannel.getVideoUrl());
                    // Writes to the "favourite" table with the columns id, title, image and url,
                    // matching the keys put above.
                    favouriteDb.insert("favourite", values, null);
                    favouriteButton.setImageResource(R.drawable.btn_favourite_hover);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                        }
                    });

                }


            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a channel has loaded, so openPlayer is never reached from
                // here with a null currentChannel.
                if (currentChannel == null) return;
                // The static counter in AdConfig is shared by every screen that reads it. Plays 0
                // to 2 open the player directly and add one, and at 3 a rewarded ad is loaded
                // instead. For example, with the counter at 2 a tap plays and sets it to 3, and
                // the next tap loads the ad.
                if (AdConfig.playsSinceRewardedAd == 3){
                    loadRewardedAd();
                }
                else {
                    AdConfig.playsSinceRewardedAd++;
                    openPlayer();
                }
            }
        });

        // Sets the favourite icon from the store straight away, because the check needs only
        // channelId and not the downloaded channel.
        refreshFavouriteIcon();
        setupBannerAd();
        setupNativeAd();

        // In live mode channelList already holds DEFAULT_CHANNEL, so the details can be drawn now;
        // otherwise ChannelLoadTask draws them after the download.
        if (AppFlags.liveMode) {
            showChannelDetails();
        }

        // Clicks are handled only after onCreate returns, so the instance and its listener are
        // ready before the play button can call loadRewardedAd.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Hides the loading dialog that loadRewardedAd opened, then shows the ad as soon
                // as it has loaded.
                loadingDialog.dismiss();
                showRewardedAd();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Only a fully watched ad opens the player and resets the counter to 0. Closing
                // early leaves the counter at 3, so the next tap asks for the ad again.
                if (rewardCompleted) {
                    openPlayer();
                    AdConfig.playsSinceRewardedAd = 0;
                    rewardCompleted = false;
                } else {
                    Toast.makeText(getApplicationContext(), "Please Watch Full Video Ad For Watch Movie", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failed ad load still opens the player but leaves the counter at 3, so the next
                // play tries the ad again.
                loadingDialog.dismiss();
                openPlayer();
            }

            @Override
            public void onRewardedVideoCompleted() {
                rewardCompleted = true;
            }
        });

    }

    /**
     * The dialog stays up until the listener's loaded or failed callback dismisses it.
     */
    private void loadRewardedAd() {
        loadingDialog.show(getSupportFragmentManager(), "");
        rewardedVideoAd.loadAd(AdConfig.admobRewardedUnitId, new AdRequest.Builder().build());
    }

    private void showRewardedAd() {
        // Shows the ad only when the instance reports it as loaded.
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }

    }


    /**
     * Picks the player by mode. In live mode, a URL containing "youtube" in any letter case goes
     * to bhurlokaya_YtPlayActivity with the id from NetworkUtil.extractYoutubeId; any other URL
     * goes to VideoPlay with the url, Name and Image extras. Outside live mode, the live_url flag
     * decides instead. currentChannel must be set before this runs.
     */
    public void openPlayer() {
        if (AppFlags.liveMode) {
            if (currentChannel.getVideoUrl().toLowerCase().contains("youtube")) {
                String id = NetworkUtil.extractYoutubeId(currentChannel.getVideoUrl());
                Intent playerIntent = new Intent(this, bhurlokaya_YtPlayActivity.class);
                playerIntent.putExtra("id", id);
                startActivity(playerIntent);

            } else {

                Intent intent = new Intent(bhurlokaya_SingleChannelActivity.this, VideoPlay.class);
                intent.putExtra("url", currentChannel.getVideoUrl());
                intent.putExtra("Name", currentChannel.getName());
                intent.putExtra("Image", currentChannel.getThumbnailUrl());
                startActivity(intent);

            }
        } else {
            // isLiveUrl is true only when the JSON type field was exactly "live_url"; every other
            // type is sent to the YouTube player.
            if (currentChannel.isLiveUrl()) {

                Intent intent = new Intent(bhurlokaya_SingleChannelActivity.this, VideoPlay.class);
                intent.putExtra("url", currentChannel.getVideoUrl());
                intent.putExtra("Name", currentChannel.getName());
                intent.putExtra("Image", currentChannel.getThumbnailUrl());
                startActivity(intent);

            } else {
                String id = NetworkUtil.extractYoutubeId(currentChannel.getVideoUrl());
                Intent playerIntent = new Intent(this, bhurlokaya_YtPlayActivity.class);
                playerIntent.putExtra("id", id);
                startActivity(playerIntent);

            }

        }
    }

    /**
     * Always shows the first entry of channelList, so the list must hold at least one channel when
     * this is called.
     */
    private void showChannelDetails() {
        currentChannel = channelList.get(0);
        channelName.setText(currentChannel.getName());
        String htmlCode = "";
        String description = currentChannel.getDescription();
        if(description==null){
            description = "";
        }
        // A description containing "UPDATE", "apk" or "vcm" is dropped entirely, which leaves an
        // empty body in the page.
        if (description.contains("UPDATE") || description.contains("apk") || description.contains("vcm")) {
            htmlCode = "";
        } else {
            htmlCode = description;
        }

        // Wraps the description in a page that uses the bundled custom.ttf font, white 15px text
        // and button-like link styling, so the content reads against the transparent WebView
        // background set in onCreate.
        htmlCode = "<html><head>" +
                "<style type=\"text/css\">@font-face " +
                "{font-family: MyFont;" +
                "src: url(\"file:///android_asset/fonts/custom.ttf\")}" +
                "body{" +
                "font-family: MyFont;color: #ffffff;" +
                "text-align:left;font-size:15px;margin-left:0px" +
                "}" +
                "</style></head>" +
                "<body>" +
                htmlCode +
                "</body>" +

                "<style>\n" +
                "a:link, a:visited {\n" +
                "    background-color: #404040;\n" +
                "    color: White;\n" +
                "    padding: 8px 10px;\n" +
                "    text-align: center;\n" +
                "    text-decoration: none;\n" +
                "    display: inline-block;\n" +
                "}\n\n" +
                "a:hover, a:active {\n" +
                "    background-color: orange;\n" +
                "    \n" +
                "}\n" +
                "</style>" +
                "</html>";

        detailsView.loadDataWithBaseURL(null, htmlCode, "text/html", "utf-8", null);
        detailsView.getSettings().setJavaScriptEnabled(true);
        detailsView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Live-mode thumbnails are used as full URLs, while server thumbnails are paths joined to
        // IMAGE_BASE_URL. The same image fills both the channel icon and the background.
        if (AppFlags.liveMode) {
            Picasso.with(this).load(currentChannel.getThumbnailUrl()).into(channelImage);
            Picasso.with(this).load(currentChannel.getThumbnailUrl()).into(backgroundImage);
            mayYouLayout.setVisibility(View.GONE);
        } else {
            Picasso.with(this).load(ApiConstants.IMAGE_BASE_URL + currentChannel.getThumbnailUrl()).into(channelImage);
            Picasso.with(this).load(ApiConstants.IMAGE_BASE_URL + currentChannel.getThumbnailUrl()).into(backgroundImage);
            // Uses the related channels that handleResponse collected. When there are none,
            // mayYouLayout is hidden; otherwise a new RelatedFragment replaces the content of
            // R.id.Container.
            if (relatedChannels.isEmpty()) {
                mayYouLayout.setVisibility(View.GONE);
            } else {

                // commitAllowingStateLoss lets the transaction go through even if the download
                // finishes after the activity has saved its state, where a plain commit would
                // throw.
                fragmentManager.beginTransaction()
                        .replace(R.id.Container, new RelatedFragment())
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Downloads the details JSON off the main thread and parses it on the main thread, showing the
     * progress bar in place of the scroll view while it runs.
     */
    private class ChannelLoadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            return downloadJson(params);
        }

        protected String downloadJson(String... params) {
            return NetworkUtil.fetchUrl(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            handleResponse(result);
        }

        /**
         * A null or empty response counts as a failed fetch and shows the nodata toast. Otherwise
         * each channel object joins channelList unless its name or description contains "UPDATE",
         * and every related entry is appended to relatedChannels with only its id, title and
         * image. A JSONException stops parsing at the bad entry but keeps what was already added,
         * so the screen still shows the first kept channel.
         */
        protected void handleResponse(String response) {
            super.onPostExecute(response);
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            if (response == null || response.length() == 0) {
                showToast(getString(R.string.nodata));
            } else {
                try {
                    JSONObject mainJson = new JSONObject(response);
                    JSONArray channelArray = mainJson.getJSONArray(ApiConstants.CHANNELS_KEY);

                    for (int i = 0; i < channelArray.length(); i++) {
                        JSONObject channelObject = channelArray.getJSONObject(i);
                        VideoDetails channel = new VideoDetails();
                        channel.setId(channelObject.getInt("id"));
                        channel.setName(channelObject.getString(ApiConstants.TITLE_KEY));
                        channel.setThumbnailUrl(channelObject.getString(ApiConstants.IMAGE_KEY));
                        channel.setVideoUrl(channelObject.getString(ApiConstants.URL_KEY));
                        channel.setDescription(channelObject.getString(ApiConstants.DESCRIPTION_KEY));
                        String streamType = channelObject.getString(ApiConstants.TYPE_KEY);
                        channel.setLiveUrl(streamType.equals("live_url"));
                        if (!channel.getName().contains("UPDATE") && !channel.getDescription().contains("UPDATE")) {
                            channelList.add(channel);
                        }
                        // Related entries are collected even when their parent channel was
                        // filtered out by the UPDATE check above.
                        JSONArray relatedArray = channelObject.getJSONArray(ApiConstants.RELATED_KEY);
                        if (relatedArray.length() != 0) {
                            for (int j = 0; j < relatedArray.length(); j++) {
                                JSONObject relatedObject = relatedArray.getJSONObject(j);
                                VideoDetails relatedChannel = new VideoDetails();
                                relatedChannel.setId(relatedObject.getInt(ApiConstants.RELATED_ID_KEY));
                                relatedChannel.setName(relatedObject.getString(ApiConstants.RELATED_TITLE_KEY));
                                relatedChannel.setThumbnailUrl(relatedObject.getString(ApiConstants.RELATED_IMAGE_KEY));
                                relatedChannels.add(relatedChannel);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty list here covers both a response with no usable channels and a parse
                // failure on the first entry.
                if (channelList.isEmpty()) {
                    showToast(getString(R.string.nodata));
                } else {
                    showChannelDetails();
                }
            }
        }
    }

    /**
     * Shares only the fixed share_msg text, with nothing about the current channel.
     */
    private void shareChannel() {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_msg));
        sharingIntent.setType("text/plain");

        startActivity(sharingIntent);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, behaves exactly like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void refreshFavouriteIcon() {
        if (favouriteDb.isFavorite(channelId)) {
            favouriteButton.setImageResource(R.drawable.btn_favourite_hover);
        } else {
            favouriteButton.setImageResource(R.drawable.btn_favourite);
        }

    }

    /**
     * Passes each lifecycle step to the rewarded ad instance created at the end of onCreate.
     */
    @Override
    public void onPause() {
        rewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {

        rewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        rewardedVideoAd.destroy(this);
        super.onDestroy();
    }

}
