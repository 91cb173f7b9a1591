package mcdonalds.core.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorModifier {

    // Scales the HSV value component of a color
    public static int adjustColorSaturation(int color, float factor) {
        // Factor 0.5 on a value of 0.8 gives 0.4. Hue and saturation are left as they are.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= factor; // Adjust brightness
        return Color.HSVToColor(hsv);
    }

    // Change the brightness of a color
    public static @ColorInt int changeBrightness(@ColorInt int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= factor; // Brightness
        return Color.HSVToColor(hsv);
    }

    // Interpolate between two colors
    public static int interpolateColor(int color1, int color2, float ratio) {
        // hsv1 is only read. Each result goes into hsv2, and the mixed colour is built from hsv2.
        float[] hsv1 = new float[3];
        float[] hsv2 = new float[3];
        Color.colorToHSV(color1, hsv1);
        Color.colorToHSV(color2, hsv2);
        for (int i = 0; i < 3; i++) {
            hsv2[i] = hsv2[i] * ratio + hsv1[i] - hsv1[i] * ratio;
        }
        return Color.HSVToColor(hsv2);
    }

    // Check if a color is dark based on its weighted luminance
    public static boolean isColorDark(int color) {
        // Alpha is ignored. White gives 0, so it is light. Pure blue (0,0,255) gives 1 - 0.114 =
        // 0.886, so it is dark. Exactly 0.5 counts as dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness >= 0.5;
    }
}
