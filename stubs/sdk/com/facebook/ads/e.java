// Stand-in for Facebook Audience Network's AdListener under its short name (the SDK does not run
// here): a(ad) loaded, a(ad, error) failed, b(ad) clicked, c(ad) impression.
package com.facebook.ads;

public interface e {
    void a(b_2 ad);

    void a(b_2 ad, d error);

    void b(b_2 ad);

    void c(b_2 ad);
}
