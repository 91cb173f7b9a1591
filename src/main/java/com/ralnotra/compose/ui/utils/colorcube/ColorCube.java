/*
 * Finds the most common colors in a bitmap region by counting sampled pixels in a 30×30×30 RGB
 * grid. getDominantColors reads the region's pixels and adds every tenth one to its grid cell in
 * buckets. It keeps each filled cell whose count no neighbor in its 3×3×3 block exceeds, and turns
 * each kept cell's average into a ColorSwatch. Those swatches are sorted, optionally thinned with
 * removeSimilarColors, cut to the limit and returned as Color ints. The synchronous methods run on
 * the calling thread, while the listener variants hand this cube to runnables executed through
 * AsyncTask; buckets is the only mutable state and is allocated once per instance.
 */
package com.ralnotra.compose.ui.utils.colorcube;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.Coordinates;
import com.ColorSwatch;
import com.SortComparators;
import com.DispatchRunnable6;
import com.DispatchRunnable10;

import java.util.ArrayList;
import java.util.Collections;

public class ColorCube {
    /**
     * Cells per channel: each 0–255 channel maps to a cell from 0 to 29, so STEPS2 is 900 and
     * CUBE_SIZE is 27000.
     */
    private final static int STEPS = 30;
    private final static int CUBE_SIZE = STEPS * STEPS * STEPS;
    private final static int STEPS2 = STEPS * STEPS;

    public final ExtractSetting setting;
    public final Bitmap bitmap;
    /**
     * One cell per grid position, indexed x + y*30 + z*900 with x for red, y for green and z for
     * blue. A cell stays null until a sample lands in it, then holds the sample count in index and
     * the summed 0–1 channel values in x, y and z.
     */
    public final Coordinates[] buckets;

    /**
     * Top-left corner and size of the region read from the bitmap; it must lie inside the bitmap
     * or getPixels throws IllegalArgumentException.
     */
    public final int offsetX, offsetY;
    public final int width, height;

    public ColorCube(Bitmap bitmap, ExtractSetting setting) {
        // Covers the whole bitmap.
        this(bitmap, setting, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public ColorCube(Bitmap bitmap, ExtractSetting setting, int offsetX,
                     int offsetY, int width, int height) {
        this.bitmap = bitmap;
        this.setting = setting;
        this.buckets = new Coordinates[CUBE_SIZE];

        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
    }

    /**
     * Calculates the most common dominant color in the bitmap in the background
     *
     */
    public void getDominantColor(OnColorCubeDominantColorListener listener) {
        // Returns at once; the work runs in a DispatchRunnable6 given this cube and the listener,
        // on AsyncTask's default executor.
        AsyncTask.execute(new DispatchRunnable6(this, listener, false, 12));
    }

    /**
     * Calculates a specific number of most common dominant colors in the bitmap in the background
     *
     * @param limit the number of colors to extract
     */
    public void getDominantColors(int limit, OnColorCubeDominantColorsListener listener) {
        AsyncTask.execute(new DispatchRunnable10(this, limit, listener, 2));
    }

    /**
     * Calculates the most common dominant color in the bitmap synchronously
     *
     * @return the color as an int from Color
     */
    public int getDominantColor() {
        // An empty region yields an empty array, so the [0] lookup throws
        // ArrayIndexOutOfBoundsException; any sampled pixel guarantees at least one color, because
        // the highest-count cell always survives.
        return getDominantColors(1)[0];
    }

    /**
     * Calculates a specific number of most common dominant colors in the bitmap synchronously
     *
     * @param limit the number of colors to extract
     * @return an array containing the most frequent colors
     */
    public int[] getDominantColors(int limit) {
        int[] srcPixels = new int[width * height];
        // Copies the region row by row with stride width, so region pixel (col, row) lands at
        // row*width + col.
        bitmap.getPixels(srcPixels, 0, width, offsetX, offsetY, width, height);

        // Samples every tenth entry of the flat array, running across row ends; a 100×100 region
        // gives 1000 samples.
        for (int i = 0, len = srcPixels.length; i < len; i += 10) {
            int r = Color.red(srcPixels[i]);
            int g = Color.green(srcPixels[i]);
            int b = Color.blue(srcPixels[i]);

            double pos_r = (double) r / 255.0f;
            double pos_g = (double) g / 255.0f;
            double pos_b = (double) b / 255.0f;

            // Maps each fraction onto cells 0–29 by truncation: red 128 gives 128/255×29 ≈ 14.56,
            // which is cell 14, and only 255 reaches cell 29.
            int x = (int) (pos_r * (STEPS - 1));
            int y = (int) (pos_g * (STEPS - 1));
            int z = (int) (pos_b * (STEPS - 1));
            // Cells (14, 3, 0) give index 14 + 90 + 0 = 104; the largest index is 26999.
            int index = x + (y * STEPS) + (z * STEPS2);

            Coordinates pc = buckets[index];

            // Cells are created on their first hit, so untouched ones stay null, and getIndex and
            // neighborCountBigger read null as a count of 0.
            if (pc == null) {
                pc = new Coordinates();
                pc.index = 0;
                pc.x = 0.0;
                pc.y = 0.0;
                pc.z = 0.0;
                buckets[index] = pc;
            }

            // Sums stay in 0–1 units so that addColor can divide by the count to get the cell's
            // mean color.
            pc.x += pos_r;
            pc.y += pos_g;
            pc.z += pos_b;
            pc.index++;
        }

        ArrayList<ColorSwatch> colors = new ArrayList<>();

        for (int x = 0; x < STEPS; x++) {
            for (int y = 0; y < STEPS; y++) {
                for (int z = 0; z < STEPS; z++) {
                    int index = x + (y * STEPS) + (z * STEPS2);
                    int index_count = getIndex(index);
                    if (index_count != 0) {
                        // Keeps only local peaks: a cell survives when no cell in its 3×3×3 block
                        // has a strictly larger count, so two equal neighboring peaks are both
                        // kept.
                        if (hasSixNeighbors(x, y, z, index_count))
                            addColor(colors, index);
                    }
                }
            }
        }

        // The trimming below favors earlier entries, so this comparator's order decides which
        // colors win.
        Collections.sort(colors, new SortComparators(9));

        ArrayList<ColorSwatch> colorsSorted;
        // Only ONLY_DISTINCT_COLORS triggers this first pass at distance 0.2; a null setting keeps
        // every peak.
        if (setting == ExtractSetting.ONLY_DISTINCT_COLORS) colorsSorted = removeSimilarColors(colors, 0.2d);
        else colorsSorted = colors;

        if (colorsSorted.size() > limit) {
            double threshold = 0.1d;
            // Runs up to ten passes at thresholds 0.1, 0.15 … 0.55, adopting a pass only while
            // more than limit colors remain, so thinning never takes the list to limit or below.
            // With limit 3 and 8 colors, a pass leaving 5 is adopted, the next pass leaving 2 is
            // discarded, and the 5 are then cut to 3.
            for (int i = 0; i < 10; ++i) {
                ArrayList<ColorSwatch> cleaned = removeSimilarColors(colorsSorted, threshold);
                if (cleaned.size() > limit) {
                    threshold += 0.05d;
                    colorsSorted = cleaned;
                } else {
                    break;
                }
            }
            // A negative limit fails here, since subList rejects a negative end index.
            colorsSorted = new ArrayList<>(colorsSorted.subList(0, limit));
        }

        // If fewer than limit colors remain, only those are returned. A limit of 0
        // yields an empty array.
        int count = Math.min(limit, colorsSorted.size());
        int[] resultColors = new int[count];
        for (int i = 0; i < count; ++i) {
            ColorSwatch pc = colorsSorted.get(i);
            // Channel means in 0–1 are scaled back and truncated, so a mean of 0.502 gives 128.
            int r = (int) (255.0f * pc.red);
            int g = (int) (255.0f * pc.green);
            int b = (int) (255.0f * pc.blue);

            int color = Color.rgb(r, g, b);
            resultColors[i] = color;
        }

        return resultColors;
    }

    /**
     * Sample count of a cell, or 0 for a cell that was never hit.
     */
    private int getIndex(int index) {
        Coordinates coordinate = buckets[index];
        if (coordinate == null) return 0;
        return coordinate.index;
    }

    /**
     * Called only for cells with a nonzero count, so each division is by at least 1 and gives the
     * mean of the cell's samples.
     */
    private void addColor(ArrayList<ColorSwatch> colorList, int index) {
        int num = buckets[index].index;
        double r = buckets[index].x / num;
        double g = buckets[index].y / num;
        double b = buckets[index].z / num;

        double maxValue = Math.max(Math.max(r, g), b);

        ColorSwatch pc = new ColorSwatch();
        pc.count = num;
        pc.red = r;
        pc.green = g;
        pc.blue = b;
        colorList.add(pc);
    }

    /**
     * True when none of the 27 offsets in neighbors points at a cell with a larger count; offset
     * (0,0,0) is the cell itself and never counts as larger.
     */
    private boolean hasSixNeighbors(int x, int y, int z, int index_count) {
        for (int i = 0; i < 27; i++)
            if (neighborCountBigger(x, y, z, i, index_count))
                return false;
        return true;
    }

    /**
     * Positions outside 0–29 on any axis count as not larger, so cells on the grid's faces are
     * compared only with neighbors that exist.
     */
    private boolean neighborCountBigger(int x, int y, int z, int i, int count) {
        int neighborX = x + neighbors[i][0];
        int neighborY = y + neighbors[i][1];
        int neighborZ = z + neighbors[i][2];

        if (neighborX < 0 || neighborY < 0 || neighborZ < 0 || neighborX >= STEPS || neighborY >= STEPS || neighborZ >= STEPS)
            return false;

        int neighborCount = buckets[neighborX + (neighborY * STEPS) + (neighborZ * STEPS2)] != null ?
                buckets[neighborX + (neighborY * STEPS) + (neighborZ * STEPS2)].index :
                0;

        return neighborCount > count;
    }

    /**
     * Remove similar colors
     *
     * @param colors             the list of colors to filter, in order of priority
     * @param similarityIndex    the minimum distance a color must keep from every earlier color in the list
     * @return a list of ColorSwatch with similar colors from the given list removed
     */
    public static ArrayList<ColorSwatch> removeSimilarColors(ArrayList<ColorSwatch> colors, double similarityIndex) {
        ArrayList<ColorSwatch> resultColorsSorted = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            ColorSwatch pc = colors.get(i);
            boolean addToList = true;
            // Each color is checked against all earlier input entries, whether or not they were
            // kept; the first entry has none and is always kept.
            for (int j = 0; j < i; j++) {
                ColorSwatch pcInner = colors.get(j);

                double pr = pc.red - pcInner.red;
                double pb = pc.green - pcInner.green;
                double pg = pc.blue - pcInner.blue;

                // Euclidean distance in 0–1 RGB space, at most about 1.732. For example, (0.55,
                // 0.5, 0.5) is 0.05 from (0.5, 0.5, 0.5), so at threshold 0.1 the later one is
                // dropped, and a threshold of 0 or less keeps everything.
                if ((Math.sqrt((pr * pr) + (pb * pb) + (pg * pg))) < similarityIndex) {
                    addToList = false;
                    break;
                }
            }

            if (addToList) resultColorsSorted.add(pc);
        }

        return resultColorsSorted;
    }

    /**
     * All 27 combinations of −1, 0 and 1, starting with the zero offset, which together cover a
     * cell's 3×3×3 block.
     */
    public static final int[][] neighbors =
            new int[][]{
                    {0, 0, 0},
                    {0, 0, 1}, {0, 0, -1},
                    {0, 1, 0}, {0, 1, 1}, {0, 1, -1},
                    {0, -1, 0}, {0, -1, 1}, {0, -1, -1},
                    {1, 0, 0}, {1, 0, 1}, {1, 0, -1},
                    {1, 1, 0}, {1, 1, 1}, {1, 1, -1},
                    {1, -1, 0}, {1, -1, 1}, {1, -1, -1},
                    {-1, 0, 0}, {-1, 0, 1}, {-1, 0, -1},
                    {-1, 1, 0}, {-1, 1, 1}, {-1, 1, -1},
                    {-1, -1, 0}, {-1, -1, 1}, {-1, -1, -1}};
}
