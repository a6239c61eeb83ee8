/*
 * One global switch for how a category's videos are fetched.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

public class AppSettings {
    /** A category's videos are fetched from its own link rather than by its id. */
    public static boolean useCategoryUrl = false;
}
