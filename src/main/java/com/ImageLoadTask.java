/*
 * Runnable that passes a stored bitmap and format to the loader's a method when it runs. The
 * variant selects a branch, but both branches make that same call, so its value does not change
 * the outcome.
 */
package com;

import android.graphics.Bitmap;

import androidx.media3.common.Format;
import androidx.media3.transformer.ImageAssetLoader;

public final class ImageLoadTask implements Runnable {
    public final Bitmap bitmap;
    public final ImageAssetLoader loader;
    public final int variant;
    public final Format format;

    public ImageLoadTask(ImageAssetLoader imageAssetLoader, Bitmap bitmap, Format format, int variant) {
        this.variant = variant;
        this.loader = imageAssetLoader;
        this.bitmap = bitmap;
        this.format = format;
    }

    @Override
    public final void run() {
        // Any variant, including values other than 0, ends in one call with the fields as captured
        // at construction.
        switch (this.variant) {
            case 0: {
                Bitmap bitmap = this.bitmap;
                Format format = this.format;
                this.loader.a(bitmap, format);
                return;
            }
            default: {
                Bitmap bitmap = this.bitmap;
                Format format = this.format;
                this.loader.a(bitmap, format);
                return;
            }
        }
    }
}
