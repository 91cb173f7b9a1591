/*
 * Groups static helpers that construct or cast platform types for ad selection and text
 * segmentation.
 */
package com;

import android.adservices.adselection.AdSelectionConfig;
import android.adservices.adselection.AdSelectionManager;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class TextSegmentingApi {
    public static AdSelectionConfig.Builder newAdSelectionConfigBuilder() {
        return new AdSelectionConfig.Builder();
    }

    public static void touch() {
    }

    public static void checkAdSelectionManager(Object o) {
        AdSelectionManager manager = (AdSelectionManager) o;
    }

    public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        // The finder splits the text at grapheme cluster boundaries, using the paint to determine
        // them, so a user-perceived character such as an emoji sequence stays whole.
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object o) {
        // The cast throws ClassCastException for any object that is not a SegmentFinder.
        return (SegmentFinder) o;
    }
}
