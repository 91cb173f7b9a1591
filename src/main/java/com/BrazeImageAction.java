/*
 * Defers one of two static BrazeImageUtils calls on a captured ImageView until invoke runs, and
 * returns that call's result.
 */
package com;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeImageAction implements Function0 {

    public final int kind;

    public final ImageView imageView;

    /**
     * Kind 0 routes invoke to BrazeImageUtils.e; any other value, not only 1, routes to
     * BrazeImageUtils.l.
     */
    public BrazeImageAction(ImageView imageView, int kind) {
        this.kind = kind;
        this.imageView = imageView;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ImageView imageView = this.imageView;
        switch (kind) {
            case 0:
                return BrazeImageUtils.e(imageView);
            default:
                return BrazeImageUtils.l(imageView);
        }
    }
}
