/*
 * Holds static helpers for HTTP GET, checking connectivity and pulling a YouTube video id out of a
 * URL. fetchUrl returns the response body as a String, or null on failure, and the fragments feed
 * that result to their JSON parsing. isNetworkConnected guards those fetches, and extractYoutubeId
 * returns the 11-character id or null. No state is shared between the methods.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetworkUtil {

    /**
     * Returns null unless the server answers 200. Exceptions from bad URLs or I/O are printed and
     * also give null, so callers only need a null check.
     */
    public static String fetchUrl(String urlString) {
        String jsonString = null;
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            // Only status 200 counts as success, so other 2xx codes such as 204 also give null.
            if (urlConnection.getResponseCode() == 200) {
                // Response code of 200 indicates success.
                // Continue to read the JSON object as a string.
                InputStream responseStream = urlConnection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                int ch;
                // Reads one byte at a time into a buffer until the end of the stream (-1), then
                // decodes the bytes with the platform default charset.
                while ((ch = responseStream.read()) != -1) {
                    bytes.write(ch);
                }
                jsonString = new String(bytes.toByteArray());

            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return jsonString;
    }

    /**
     * Utility which allows knowing if the internet connection is available or not.
     *
     * @param activity Activity to check
     * @return true if connected
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cManager = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        // Returns false when the system service is missing or reports no networks, so a null
        // answer counts as offline.
        if (cManager == null) {
            return false;
        }
        NetworkInfo[] info = cManager.getAllNetworkInfo();
        if (info == null) {
            return false;
        }
        // One network in the CONNECTED state is enough. Networks that are connecting or
        // disconnected count as offline.
        for (NetworkInfo is : info) {
            if (is.getState() == NetworkInfo.State.CONNECTED)
                return true;
        }
        return false;
    }

    /**
     * Returns null for a null or blank URL, or when no YouTube pattern matches.
     */
    public static String extractYoutubeId(String url) {
        if (url != null && url.trim().length() > 0) {
            String pattern = "(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})";

            // CASE_INSENSITIVE lets hosts such as YouTube.com or YOUTU.BE match.
            Pattern compiledPattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
            Matcher matcher = compiledPattern.matcher(url);

            if (matcher.find()) {
                return matcher.group(1); //url is youtube url for which you wanted to fetch id
            }
        }
        return null;
    }
}
