/*
 * Turns four factors, saturation, contrast, temperature and brightness, each neutral at 1.0, into
 * one ColorMatrix filter on an ImageView. applyToView resets the shared matrix and writes the
 * saturation matrix straight into it. It then post-concatenates contrast, temperature and
 * brightness in that order, so each stage acts on the output of the one before. Factors at exactly
 * 1.0 are skipped, and when all four are neutral the view's filter is cleared instead. The matrix,
 * scratch matrix and 20-value array are reused on every call, so each call allocates only the
 * ColorMatrixColorFilter.
 */
package com;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageColorAdjuster {
    public final ColorMatrix colorMatrix = new ColorMatrix();
    public float contrast = 1.0f;
    /**
     * Row-major 4x5 matrix: four output rows (R, G, B, A), each holding four input weights
     * followed by an offset.
     */
    public final float[] matrixValues = new float[20];
    public final ColorMatrix scratchMatrix = new ColorMatrix();
    public float temperature = 1.0f;

    public final void applyToView(ImageView imageView) {
        ColorMatrix colorMatrix = this.colorMatrix;
        colorMatrix.reset();
        float[] values = this.matrixValues;
        boolean filterApplied = false;
        float saturation = this.saturation;
        if (saturation != 1.0f) {
            // Luminance-weighted saturation: at saturation 0 every colour row becomes 0.2999,
            // 0.587, 0.114, which gives grayscale, and at 1 the matrix is the identity.
            float oneMinusSat = 1.0f - saturation;
            float r = 0.2999f * oneMinusSat;
            float g = 0.587f * oneMinusSat;
            float b = oneMinusSat * 0.114f;
            values[0] = r + saturation;
            values[1] = g;
            values[2] = b;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = r;
            values[6] = g + saturation;
            values[7] = b;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = r;
            values[11] = g;
            values[12] = b + saturation;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            colorMatrix.set(values);
            filterApplied = true;
        }
        float contrast = this.contrast;
        ColorMatrix scratchMatrix = this.scratchMatrix;
        if (contrast != 1.0f) {
            // Contrast is a plain RGB scale with no offset, so 2.0 doubles each channel rather
            // than stretching values around mid-gray.
            scratchMatrix.setScale(contrast, contrast, contrast, 1.0f);
            colorMatrix.postConcat(scratchMatrix);
            filterApplied = true;
        }
        float temperature = this.temperature;
        // t works out to 50 / temperature, and any value at or below zero is treated as 0.01,
        // which gives t = 5000. For temperature 2, t = 25, so red is 255, green about 159 and blue
        // about 70. Divided by the t = 50 references (255, about 228, about 206), the R, G, B
        // scales are 1, 0.70 and 0.34, a warmer image. Temperature 0.5 gives t = 100 and scales of
        // about 0.79, 1.12 and 1.24, a cooler one.
        if (temperature != 1.0f) {
            // Black-body approximation in hundreds of kelvin, normalised to the white point at 50 (5000 K)
            float t = 5000.0f / (temperature <= 0.0f ? 0.01f : temperature) / 100.0f;
            float red;
            float green;
            if (t > 66.0f) {
                double shifted = t - 60.0f;
                red = (float) Math.pow(shifted, -0.13320475816726685) * 329.69873f;
                green = (float) Math.pow(shifted, 0.07551485300064087) * 288.12216f;
            } else {
                green = (float) Math.log(t) * 99.4708f - 161.11957f;
                red = 255.0f;
            }
            // Blue is 255 from t = 66 upward, 0 at t = 19 or below, and follows a log curve in
            // between.
            float blue = t < 66.0f ? t > 19.0f ? (float) Math.log(t - 10.0f) * 138.51773f - 305.0448f : 0.0f : 255.0f;
            float clampedRed = Math.min(255.0f, Math.max(red, 0.0f));
            float clampedGreen = Math.min(255.0f, Math.max(green, 0.0f));
            float clampedBlue = Math.min(255.0f, Math.max(blue, 0.0f));
            // The references are the same formulas evaluated at t = 50, so every channel scale is
            // relative to temperature 1.0.
            float refGreen = (float) Math.log(50.0f) * 99.4708f - 161.11957f;
            float refBlue = (float) Math.log(40.0f) * 138.51773f - 305.0448f;
            float clampedRefRed = Math.min(255.0f, Math.max(255.0f, 0.0f));
            float clampedRefGreen = Math.min(255.0f, Math.max(refGreen, 0.0f));
            float blueScale = clampedBlue / Math.min(255.0f, Math.max(refBlue, 0.0f));
            values[0] = clampedRed / clampedRefRed;
            values[1] = 0.0f;
            values[2] = 0.0f;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = 0.0f;
            values[6] = clampedGreen / clampedRefGreen;
            values[7] = 0.0f;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = 0.0f;
            values[11] = 0.0f;
            values[12] = blueScale;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            scratchMatrix.set(values);
            colorMatrix.postConcat(scratchMatrix);
            filterApplied = true;
        }
        float brightness = this.brightness;
        if (brightness != 1.0f) {
            values[0] = brightness;
            values[1] = 0.0f;
            values[2] = 0.0f;
            values[3] = 0.0f;
            values[4] = 0.0f;
            values[5] = 0.0f;
            values[6] = brightness;
            values[7] = 0.0f;
            values[8] = 0.0f;
            values[9] = 0.0f;
            values[10] = 0.0f;
            values[11] = 0.0f;
            values[12] = brightness;
            values[13] = 0.0f;
            values[14] = 0.0f;
            values[15] = 0.0f;
            values[16] = 0.0f;
            values[17] = 0.0f;
            values[18] = 1.0f;
            values[19] = 0.0f;
            scratchMatrix.set(values);
            colorMatrix.postConcat(scratchMatrix);
            filterApplied = true;
        }
        if (filterApplied) {
            imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            return;
        }
        imageView.clearColorFilter();
    }

    public float saturation = 1.0f;
    public float brightness = 1.0f;
}
