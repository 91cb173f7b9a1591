/*
 * Static pass-throughs to Android platform APIs for window insets, system bar appearance and
 * MediaParser input reading, reachable through one class.
 */
package com;

import android.graphics.Insets;
import android.media.MediaParser;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

public abstract class PlatformApiHelper {
    // Mask 24 covers the light status bar and light navigation bar flags.
    public static void setLightSystemBars(WindowInsetsController windowInsetsController, int appearance) {
        windowInsetsController.setSystemBarsAppearance(appearance, 24);
    }

    /**
     * Returns whatever InputReader.read returns, including its end-of-input value, without
     * retrying short reads.
     */
    public static int readBytes(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws java.io.IOException {
        return inputReader.read(buffer, offset, length);
    }

    /**
     * Throws ClassCastException if input is not an InputReader.
     */
    public static MediaParser.InputReader asInputReader(Object input) {
        return (MediaParser.InputReader) input;
    }

    /**
     * Wraps the two insets as the lower and upper bounds of an insets animation.
     */
    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
