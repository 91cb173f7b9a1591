/*
 * Receives the single dominant color from ColorCube, called on an AsyncTask worker thread.
 */
package mcdonalds.core.util.colorcube;

/**
 * @see {@link ColorCube#getDominantColor(OnColorCubeDominantColorListener)}
 */
public interface OnColorCubeDominantColorListener {
    void onDominantColor(int color);
}
