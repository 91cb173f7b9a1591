/*
 * Static wrappers around platform calls from newer Android API levels. They cover package flags,
 * ImageReader.Builder settings, BoringLayout measuring and creation, WebView darkening, back
 * callbacks, and typed Parcelable reads from a Bundle or an Intent. No method keeps state; each
 * forwards its arguments and returns the platform result, if there is one.
 */
package com;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.braze.ui.contentcards.handlers.IContentCardsUpdateHandler;
import com.braze.ui.contentcards.handlers.IContentCardsViewBindingHandler;

public abstract class PlatformCompat2 {
    public static PackageManager.ApplicationInfoFlags getNoApplicationInfoFlags() {
        // A flags value of 0 asks for no optional application info fields.
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static void setMaxImages(ImageReader.Builder builder, int i) {
        builder.setMaxImages(i);
    }

    public static BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for fallback line spacing and null for the metrics, so a new Metrics object
        // is returned, or null when the text does not fit the single-line boring case.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, BoringLayout.Metrics metrics, Layout.Alignment alignment, boolean z, boolean z2, TextUtils.TruncateAt truncateAt, int i2) {
        // A spacing multiplier of 1 and extra spacing of 0 keep plain single spacing. z is
        // includePad, z2 is the fallback line spacing flag, and i2 is the width used for
        // ellipsizing.
        return new BoringLayout(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, truncateAt, i2, z2);
    }

    public static void enableAlgorithmicDarkening(WebSettings webSettings) {
        webSettings.setAlgorithmicDarkeningAllowed(true);
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object obj) {
        // A plain cast: an object that is not an OnBackInvokedCallback throws ClassCastException.
        return (OnBackInvokedCallback) obj;
    }

    // Registers the callback with overlay priority.
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }

    public static Object restoreLayoutManagerState(Bundle bundle) {
        // The typed getParcelable returns null when the key is absent, so callers must handle a
        // missing saved state.
        return bundle.getParcelable("LAYOUT_MANAGER_SAVED_INSTANCE_STATE_KEY", Parcelable.class);
    }

    public static Object restoreUpdateHandler(Bundle bundle) {
        return bundle.getParcelable("UPDATE_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsUpdateHandler.class);
    }

    public static Object restoreViewBindingHandler(Bundle bundle) {
        return bundle.getParcelable("VIEW_BINDING_HANDLER_SAVED_INSTANCE_STATE_KEY", IContentCardsViewBindingHandler.class);
    }

    public static Object getContextImageDataUri(Intent intent) {
        // Reads the Uri extra stored under the custom tabs context image key, or null when that
        // extra is missing.
        return intent.getParcelableExtra("androidx.browser.customtabs.extra.CONTEXT_IMAGE_DATA_URI", Uri.class);
    }

    /**
     * Each ImageReader.Builder setter here changes the builder in place; its return value is
     * dropped.
     */
    public static void setDataSpace(ImageReader.Builder builder, int i) {
        builder.setDefaultDataSpace(i);
    }

    public static void setHardwareBufferFormat(ImageReader.Builder builder, int i) {
        builder.setDefaultHardwareBufferFormat(i);
    }

    public static void setUsage(ImageReader.Builder builder, long j) {
        builder.setUsage(j);
    }
}
