/*
 * Receives the dominant colors array from ColorCube, called on an AsyncTask worker thread.
 */
package mcdonalds.core.util.colorcube;

/**
 * @see {@link ColorCube#getDominantColors(int, OnColorCubeDominantColorsListener)}
 */
public interface OnColorCubeDominantColorsListener {
    void onDominantColors(int[] colors);
}
