/*
 * Checks that applying a config with a base_url rewrites every endpoint the app uses to start with
 * that base, including the default channel's video url. It sets the config directly and runs no
 * server.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void applyConfigMovesEveryEndpointToTheConfiguredBase() throws Exception {
        ApiConstants.decryptedConfig = "{\"base_url\": \"http://catalogue.test:9000/\"}";
        ApiConstants.applyConfig();
        String[] endpoints = {ApiConstants.homeUrl, ApiConstants.altHomeUrl, ApiConstants.coursesUrl,
                ApiConstants.altCoursesUrl, ApiConstants.categoryUrl, ApiConstants.legacyCategoryUrl, ApiConstants.rowUrl,
                ApiConstants.legacyRowUrl, ApiConstants.CATEGORY_ITEM_URL, ApiConstants.SEARCH_URL,
                ApiConstants.CHANNEL_DETAILS_URL, ApiConstants.LIST_URL_ZERO, ApiConstants.LIST_URL_OTHER,
                ApiConstants.ALT_LIST_URL_ZERO, ApiConstants.ALT_LIST_URL_OTHER, ApiConstants.IMAGE_BASE_URL,
                ApiConstants.DEFAULT_CHANNEL.getVideoUrl()};
        for (String endpoint : endpoints) {
            assertEquals(endpoint, "http://catalogue.test:9000/", endpoint.substring(0, 27));
        }
    }
}
