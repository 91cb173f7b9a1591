/*
 * Wraps a call on a BannerView as a no-argument Kotlin function, with type choosing which of two
 * static BannerView methods runs and whose result is returned.
 */
package com;

import com.braze.ui.banners.BannerView;

import kotlin.jvm.functions.Function0;

public final class BannerViewCallback implements Function0 {

    public final int type;

    public final BannerView bannerView;

    public BannerViewCallback(BannerView bannerView, int type) {
        this.type = type;
        this.bannerView = bannerView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        BannerView bannerView = this.bannerView;
        // Only type 0 selects b; every other value, such as 1, falls through to c.
        switch (type) {
            case 0:
                return BannerView.b(bannerView);
            default:
                return BannerView.c(bannerView);
        }
    }
}
