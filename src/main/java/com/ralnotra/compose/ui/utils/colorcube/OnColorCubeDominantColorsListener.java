package com.ralnotra.compose.ui.utils.colorcube;

/**
 * Passed with the limit to DispatchRunnable10 by getDominantColors(limit, listener).
 */
public interface OnColorCubeDominantColorsListener {

    /**
     * Called once the colors of the bitmap have been processed.
     *
     * @param dominantColors    an array of colors that appear most frequently in the image as an RGB int
     */
    void onDominantColors(int[] dominantColors);
}
