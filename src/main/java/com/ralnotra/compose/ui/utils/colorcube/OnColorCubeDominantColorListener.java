package com.ralnotra.compose.ui.utils.colorcube;

/**
 * Passed to DispatchRunnable6 by getDominantColor(listener), which itself returns nothing.
 */
public interface OnColorCubeDominantColorListener {

    /**
     * Called once the colors of the bitmap have been processed.
     *
     * @param dominantColor    the color with most appearances in the image as an RGB int
     */
    void onDominantColor(int dominantColor);
}
