/*
 * Holds the catalogue server's endpoint URLs, the JSON key names and the interstitial counter as
 * static state shared across the app. The static block builds every URL from the default BASE_URL
 * when the class loads. After decryptedConfig has been set, applyConfig can replace BASE_URL and
 * build them all again. DEFAULT_CHANNEL is rebuilt on every build, so its URLs always follow the
 * current base.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The catalogue server's endpoints and JSON keys. Every endpoint URL is built from BASE_URL, which
 * applyConfig takes from the config JSON in decryptedConfig.
 */
public class ApiConstants {

    public static String BASE_URL = "http://localhost:8080/";
    /**
     * applyConfig parses this field, so it must hold the config JSON before applyConfig is called.
     */
    public static String decryptedConfig;

    /**
     * All of these are overwritten by each buildUrls run, so a value assigned here directly lasts
     * only until the next applyConfig.
     */
    public static String homeUrl, altHomeUrl, coursesUrl, altCoursesUrl, categoryUrl, legacyCategoryUrl,
            rowUrl, legacyRowUrl, CATEGORY_ITEM_URL, SEARCH_URL, CHANNEL_DETAILS_URL, LIST_URL_ZERO,
            LIST_URL_OTHER, ALT_LIST_URL_ZERO, ALT_LIST_URL_OTHER, IMAGE_BASE_URL;

    /** The channel that live mode shows without a request. */
    public static VideoDetails DEFAULT_CHANNEL;

    // Lists
    public static final String dataKey = "data";
    /**
     * Several constants share the value "list"; changing the key the server uses means changing
     * each of them.
     */
    public static final String listKey = "list";
    public static final String JSON_ARRAY_NAME = "list";
    public static final String JSON_ARRAY_KEY = "list";
    public static final String CHANNELS_KEY = "list";
    /**
     * Names of the home response's arrays for the slider, the latest items and the featured items.
     */
    public static final String sliderArrayKey = "slider";
    public static final String latestArrayKey = "latest";
    public static final String featuredArrayKey = "featured";
    public static final String RELATED_KEY = "related";

    // Video fields
    public static final String nameKey = "name";
    /**
     * These aliases all read the "name" field; keep them in step when the server's key changes.
     */
    public static final String NAME_KEY = "name";
    public static final String TITLE_KEY = "name";
    public static final String VIDEO_NAME = "name";
    public static final String VIDEO_TITLE = "name";
    public static final String sliderTitleKey = "name";
    /**
     * Four aliases for the same "description" key.
     */
    public static final String descriptionKey = "description";
    public static final String DESCRIPTION_KEY = "description";
    public static final String DESCRIPTION = "description";
    public static final String VIDEO_DESCRIPTION = "description";
    /**
     * Aliases for the "image" key, used for thumbnails and slider images alike.
     */
    public static final String thumbnailKey = "image";
    public static final String THUMBNAIL_KEY = "image";
    public static final String THUMBNAIL = "image";
    public static final String VIDEO_THUMBNAIL = "image";
    public static final String IMAGE_KEY = "image";
    public static final String sliderImageKey = "image";
    public static final String titleKey = "image";
    /**
     * Aliases for the "url" key that holds a video's stream address.
     */
    public static final String videoUrlKey = "url";
    public static final String URL_KEY = "url";
    public static final String URl = "url";
    public static final String sliderVideoKey = "url";
    public static final String TYPE_KEY = "type";
    /**
     * Related items reuse the same id, name and image keys as the top-level items.
     */
    public static final String RELATED_ID_KEY = "id";
    public static final String RELATED_TITLE_KEY = "name";
    public static final String RELATED_IMAGE_KEY = "image";

    // Category fields
    public static final String idKey = "id";
    /**
     * Categories name themselves with "category_name", not with the "name" key that videos use.
     */
    public static final String categoryNameKey = "category_name";

    // Extras and preferences
    public static final String CATEGORY_TITLE = "category_title";
    /**
     * The name under which the user's id is stored or passed around.
     */
    public static final String USER_ID_KEY = "user_id";

    // Interstitial: shown on every adInterval-th call.
    public static int adCounter = 0;
    /**
     * With the default 5, calls 1 to 4 only count up, and the fifth call shows the ad and sets
     * adCounter back to 0.
     */
    public static int adInterval = 5;

    static {
        // Runs once, when the class loads, so every URL and DEFAULT_CHANNEL exist before any
        // config is applied.
        buildUrls();
    }

    /**
     * Applies the config JSON held in decryptedConfig; its base_url moves every endpoint.
     */
    public static void applyConfig() throws JSONException {
        // Throws JSONException when the text is not a JSON object, and nothing is changed in that
        // case.
        JSONObject config = new JSONObject(decryptedConfig);
        // If base_url is missing, optString returns the current BASE_URL, so the URLs stay as they
        // are.
        BASE_URL = config.optString("base_url", BASE_URL);
        // Without this rebuild, the derived URLs would keep pointing at the old base.
        buildUrls();
    }

    /**
     * Derives every endpoint from the current BASE_URL and replaces DEFAULT_CHANNEL with a new
     * object.
     */
    private static void buildUrls() {
        // Each "alt" or "legacy" URL mirrors a main one under its own path prefix.
        homeUrl = BASE_URL + "api/home";
        altHomeUrl = BASE_URL + "api/alt/home";
        coursesUrl = BASE_URL + "api/latest";
        altCoursesUrl = BASE_URL + "api/alt/latest";
        categoryUrl = BASE_URL + "api/categories";
        legacyCategoryUrl = BASE_URL + "api/legacy/categories";
        rowUrl = BASE_URL + "api/movies";
        legacyRowUrl = BASE_URL + "api/legacy/movies";
        // Ends in "id=", so the caller appends the id: CATEGORY_ITEM_URL + "12" asks for category
        // 12.
        CATEGORY_ITEM_URL = BASE_URL + "api/category?id=";
        // The caller appends the query text after "q=".
        SEARCH_URL = BASE_URL + "api/search?q=";
        CHANNEL_DETAILS_URL = BASE_URL + "api/details?id=";
        // The same endpoint, with which=0 or which=1 choosing the list.
        LIST_URL_ZERO = BASE_URL + "api/more?which=0";
        LIST_URL_OTHER = BASE_URL + "api/more?which=1";
        ALT_LIST_URL_ZERO = BASE_URL + "api/alt/more?which=0";
        ALT_LIST_URL_OTHER = BASE_URL + "api/alt/more?which=1";
        // Image fields in the responses are relative paths, so the code adds this prefix to them.
        IMAGE_BASE_URL = BASE_URL + "images/";

        // A new object each time; code still holding the old one keeps the old URLs.
        DEFAULT_CHANNEL = new VideoDetails();
        DEFAULT_CHANNEL.setName("Live TV");
        DEFAULT_CHANNEL.setDescription("The live channel.");
        // The stream address ends in ".m3u8", the extension VideoPlayer sends down its HLS path.
        DEFAULT_CHANNEL.setVideoUrl(BASE_URL + "live/index.m3u8");
        DEFAULT_CHANNEL.setThumbnailUrl(IMAGE_BASE_URL + "live.png");
    }
}
