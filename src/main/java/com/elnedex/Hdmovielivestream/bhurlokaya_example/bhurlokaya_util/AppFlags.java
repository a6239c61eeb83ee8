/*
 * Global, mutable switches that other code reads to choose between endpoint variants and to turn
 * on live mode. Each one is a public static field, so a change is seen everywhere at once.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

/**
 * Settings that pick the endpoints and live mode.
 */
public class AppFlags {
    public static boolean useAlternate = false;
    public static boolean useNewEndpoint = true;
    /** Details show ApiConstants.DEFAULT_CHANNEL and the URL alone picks the player. */
    public static boolean liveMode = false;
    public static boolean useAlternateUrls = false;
}
