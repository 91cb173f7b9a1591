package mcdonalds.core.util.colorcube;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.Coordinates;
import com.Measurement2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Buckets sampled pixels into a 30x30x30 RGB grid and keeps the cells that are local peaks. It
 * returns their average colours, most counted first.
 */
public class ColorCube {

    // Offsets to a cell and its 26 neighbours in the 30x30x30 color grid
    public static final int[][] NEIGHBOR_OFFSETS = {
            {0, 0, 0},
            {0, 0, 1},
            {0, 0, -1},
            {0, 1, 0},
            {0, 1, 1},
            {0, 1, -1},
            {0, -1, 0},
            {0, -1, 1},
            {0, -1, -1},
            {1, 0, 0},
            {1, 0, 1},
            {1, 0, -1},
            {1, 1, 0},
            {1, 1, 1},
            {1, 1, -1},
            {1, -1, 0},
            {1, -1, 1},
            {1, -1, -1},
            {-1, 0, 0},
            {-1, 0, 1},
            {-1, 0, -1},
            {-1, 1, 0},
            {-1, 1, 1},
            {-1, 1, -1},
            {-1, -1, 0},
            {-1, -1, 1},
            {-1, -1, -1}
    };

    public final Bitmap mBitmap;
    public final ExtractSetting mSetting;
    /**
     * Indexed as r + g*30 + b*900, 27000 cells in all, null until a sample lands in the cell. The
     * cells live on the instance and are not reset between calls to getDominantColors.
     */
    public final Coordinates[] mCells;
    public final int mLeft;
    public final int mTop;
    public final int mWidth;
    public final int mHeight;

    /**
     * Create ColorCube from image
     *
     * @param bitmap  bitmap to extract from
     * @param setting setting for using distinct colors
     */
    public ColorCube(Bitmap bitmap, ExtractSetting setting) {
        this(bitmap, setting, 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Create ColorCube from image with the given region.
     *
     * @param bitmap bitmap to extract from
     * @param setting setting for using distinct colors
     * @param left left bound.
     * @param top top bound.
     * @param width region width.
     * @param height region height.
     */
    public ColorCube(Bitmap bitmap, ExtractSetting setting, int left, int top, int width, int height) {
        this.mBitmap = bitmap;
        this.mSetting = setting;
        this.mCells = new Coordinates[30 * 30 * 30];
        this.mLeft = left;
        this.mTop = top;
        this.mWidth = width;
        this.mHeight = height;
    }

    /**
     * Get the most dominant color from the ColorCube
     *
     * @return dominant color
     */
    public int getDominantColor() {
        // Throws IndexOutOfBoundsException when no colour survives, for example on a zero-sized
        // region.
        return getDominantColors(1)[0];
    }

    /**
     * Get the most dominant color from the ColorCube
     *
     * @param listener listener to get the dominant color
     */
    public void getDominantColor(final OnColorCubeDominantColorListener listener) {
        // Runs on an AsyncTask executor. The listener is called on that background thread, not the
        // main thread. With a null listener the work still runs and the result is dropped.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                int color = getDominantColor();
                if (listener != null) {
                    listener.onDominantColor(color);
                }
            }
        });
    }

    /**
     * Get the most dominant colors from the ColorCube
     *
     * @param count count of most dominant colors needed
     * @return dominant colors
     */
    public int[] getDominantColors(int count) {
        // Throws IndexOutOfBoundsException when fewer than count colours survive filtering.
        int r, g, b, idx, count2;
        double rr, gg, bb, xx;
        Coordinates cc;

        int[] pix = new int[mWidth * mHeight];
        // The region must lie inside the bitmap, or getPixels throws IllegalArgumentException.
        mBitmap.getPixels(pix, 0, mWidth, mLeft, mTop, mWidth, mHeight);

        // Sample every tenth pixel into the color grid
        for (int i = 0; i < pix.length; i += 10) {
            // Alpha is dropped, so a transparent pixel counts as its RGB.
            r = (pix[i] >> 16) & 0xFF;
            g = (pix[i] >> 8) & 0xFF;
            b = (pix[i]) & 0xFF;
            rr = r / 255.0;
            gg = g / 255.0;
            bb = b / 255.0;
            // r=128 gives 0.502*29 = 14.56, truncated to 14. The top index is 29 + 870 + 26100 =
            // 26999, inside the array.
            idx = (int) (rr * 29) + (int) (gg * 29) * 30 + (((int) (bb * 29) * 30) * 30);
            cc = mCells[idx];
            if (cc == null) {
                // index counts the samples. latitude, longitude and altitude sum the red, green
                // and blue fractions.
                cc = new Coordinates();
                cc.index = 0;
                cc.latitude = 0.0;
                cc.longitude = 0.0;
                cc.altitude = 0.0;
                mCells[idx] = cc;
            }
            cc.index++;
            cc.latitude += rr;
            cc.longitude += gg;
            cc.altitude += bb;
        }

        ArrayList<Measurement2> clist = new ArrayList<>();

        for (int i = 0; i < 30; i++) {
            for (int j = 0; j < 30; j++) {
                for (int k = 0; k < 30; k++) {
                    idx = i + (j * 30) + ((k * 30) * 30);
                    cc = mCells[idx];
                    count2 = cc == null ? 0 : cc.index;
                    if (count2 != 0) {
                        // Keep only cells whose count is not exceeded by any of their neighbours
                        boolean pass = true;
                        for (int w = 0; w < NEIGHBOR_OFFSETS.length; w++) {
                            int x = i + NEIGHBOR_OFFSETS[w][0];
                            int y = j + NEIGHBOR_OFFSETS[w][1];
                            int z = k + NEIGHBOR_OFFSETS[w][2];
                            if (x < 0 || y < 0 || z < 0 || x >= 30 || y >= 30 || z >= 30) {
                                continue;
                            }
                            idx = x + (y * 30) + ((z * 30) * 30);
                            cc = mCells[idx];
                            xx = cc == null ? 0 : cc.index;
                            if (xx > count2) {
                                pass = false;
                                break;
                            }
                        }
                        if (pass) {
                            // cc was overwritten by the neighbour loop, so the cell is fetched
                            // again.
                            cc = mCells[i + (j * 30) + ((k * 30) * 30)];
                            double red = cc.latitude / cc.index;
                            double green = cc.longitude / cc.index;
                            double blue = cc.altitude / cc.index;
                            Math.max(Math.max(red, green), blue);

                            Measurement2 item = new Measurement2();
                            item.count = cc.index;

                            // minimum, maximum and average hold the mean red, green and blue in
                            // 0..1.
                            item.minimum = red;
                            item.maximum = green;
                            item.average = blue;
                            clist.add(item);
                        }
                    }
                }
            }
        }


        // This order decides which colours win, because filtering keeps the earlier of two close
        // colours and truncation keeps the head of the list.
        Collections.sort(clist, (first, second) -> Integer.compare(second.count, first.count));

        if (mSetting == ExtractSetting.ONLY_DISTINCT_COLORS) {
            // Filter similar colors to ensure diversity
            clist = filterSimilarColors(clist, 0.2);
        }

        // If there are more colors than requested, raise the threshold and filter again
        if (clist.size() > count) {
            // Thresholds go 0.1, 0.15 … 0.55. A pass that would leave count or fewer is discarded,
            // so clist stays longer than count and subList cannot overflow.
            double thresh = 0.1;
            for (int i = 0; i < 10; i++) { // Attempt up to 10 times to reduce the number of colors
                ArrayList<Measurement2> moreFiltered = filterSimilarColors(clist, thresh);
                if (moreFiltered.size() <= count) {
                    break;
                }
                thresh += 0.05; // Increase the threshold to merge more distant colors
                clist = moreFiltered;
            }
            clist = new ArrayList<>(clist.subList(0, count));
        }

        int available = Math.min(count, clist.size());
        int[] finalColors = new int[available];
        for (int i = 0; i < available; i++) {
            Measurement2 item = clist.get(i);
            // A channel of 1.0 maps to 255. Fractions are truncated, not rounded.
            finalColors[i] = Color.rgb((int) (item.minimum * 0xff),
                    (int) (item.maximum * 0xff),
                    (int) (item.average * 0xff));
        }

        return finalColors;
    }


    /**
     * Get the most dominant colors from the ColorCube
     *
     * @param count    count of most dominant colors needed
     * @param listener listener to get the dominant colors
     */
    public void getDominantColors(final int count, final OnColorCubeDominantColorsListener listener) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                int[] colors = getDominantColors(count);
                if (listener != null) {
                    listener.onDominantColors(colors);
                }
            }
        });
    }

    /**
     * Compares each colour with every earlier colour of the input, kept or not, so a dropped
     * colour can still knock out a later one. Distance below the threshold (strict) counts as
     * similar. Input order is preserved, and the input list is not modified.
     */
    public static ArrayList<Measurement2> filterSimilarColors(ArrayList<Measurement2> colors, double threshold) {
        ArrayList<Measurement2> filtered = new ArrayList<>();
        for (int i = 0; i < colors.size(); i++) {
            boolean isUnique = true;
            Measurement2 current = colors.get(i);
            for (int j = 0; j < i; j++) {
                Measurement2 compare = colors.get(j);
                double dRed = current.minimum - compare.minimum;
                double dGreen = current.maximum - compare.maximum;
                double dBlue = current.average - compare.average;
                if (Math.sqrt(dRed * dRed + dGreen * dGreen + dBlue * dBlue) < threshold) {
                    isUnique = false;
                    break;
                }
            }
            if (isUnique) {
                filtered.add(current);
            }
        }
        return filtered;
    }
}
