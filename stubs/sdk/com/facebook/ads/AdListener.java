// Stand-in for Facebook Audience Network's AdListener (the SDK does not run here): a(ad) loaded,
// onError(ad, error) failed, b(ad) clicked, c(ad) impression.
package com.facebook.ads;

public interface AdListener {
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    void b(Ad ad);

    void c(Ad ad);
}
