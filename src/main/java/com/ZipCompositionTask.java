/*
 * When called, parses a Lottie animation synchronously from a zip stream and returns the result of
 * LottieCompositionFactory.fromZipStreamSync for the captured context, stream and cache key. Both
 * mode branches make the identical call, so mode never changes what is returned.
 */
package com;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class ZipCompositionTask implements Callable {
    public final int mode;
    public final Context context;
    public final ZipInputStream zipStream;
    public final String cacheKey;

    public ZipCompositionTask(Context context, ZipInputStream zipStream, String cacheKey, int mode) {
        this.mode = mode;
        this.context = context;
        this.zipStream = zipStream;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                ZipInputStream zipInputStream = zipStream;
                String key = cacheKey;
                // A non-null key lets Lottie reuse a composition it has already cached under that
                // key.
                return LottieCompositionFactory.fromZipStreamSync(context, zipInputStream, key);
            default:
                zipInputStream = zipStream;
                key = cacheKey;
                return LottieCompositionFactory.fromZipStreamSync(context, zipInputStream, key);
        }
	}
}
