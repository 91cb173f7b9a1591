/*
 * Returns one of two values from a Zipline instance each time it is invoked. Variant 0 returns its
 * e field; any other value returns its QuickJs inbound channel.
 */
package com;

import app.cash.zipline.Zipline;

import kotlin.jvm.functions.Function0;

public final class ZiplineSupplier implements Function0 {
    public final int variant;
    public final Zipline zipline;

    public ZiplineSupplier(Zipline zipline, int variant) {
        this.variant = variant;
        this.zipline = zipline;
    }

    public final Object invoke() {
        int variant = this.variant;
        Zipline zipline = this.zipline;
        switch (variant) {
            case 0:
                return zipline.e;
            default:
                return zipline.getQuickJs().getInboundChannel$zipline_release();
        }
    }
}
