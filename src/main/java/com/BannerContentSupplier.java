/*
 * Function0 that, when invoked, passes a stored banner and key to one of two static methods and
 * returns that result. The constructor used picks the method: the two constructors differ only in
 * argument order, and each sets a different variant.
 */
package com;

import com.braze.models.Banner;

import kotlin.jvm.functions.Function0;

public final class BannerContentSupplier implements Function0 {
    public final int variant;
    public final Banner banner;
    public final String key;

    public BannerContentSupplier(Banner banner, String key) {
        this.variant = 1;
        this.banner = banner;
        this.key = key;
    }

    public final Object invoke() {
        // Only the (key, banner) constructor sets variant 0. Every other value, here 1 from the
        // (banner, key) constructor, takes the default branch.
        switch (this.variant) {
            case 0:
                return bo.app.d0.a(this.key, this.banner);
            default:
                return bo.app.q.a(this.banner, this.key);
        }
    }

    public BannerContentSupplier(String key, Banner banner) {
        this.variant = 0;
        this.key = key;
        this.banner = banner;
    }
}
