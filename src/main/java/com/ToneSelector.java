/*
 * Maps a DynamicScheme to either a palette or a tone, chosen by a fixed integer index. Depending
 * on the index, apply returns one of the scheme's tonal palettes, or a Double that is a constant,
 * depends on isDark, contrastLevel or MaterialDynamicColors.b, or is the neutral palette key
 * color's tone. Callers must know which kind each index yields, since the result is typed only as
 * Object.
 */
package com;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ToneSelector implements Function {
    public final int caseIndex;

    public ToneSelector(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object obj) {
        // A non-DynamicScheme argument fails this cast for every index; null gets past it only for
        // index 0, which returns 10.0 without touching the scheme.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Indices 0 to 28 are explicit; any other value returns primaryPalette through default,
        // the same result as index 6.
        switch (this.caseIndex) {
            case 0:
                return Double.valueOf(10.0d);
            case 1:
                return dynamicScheme.neutralPalette;
            case 2:
                return Double.valueOf(dynamicScheme.isDark ? 20.0d : 95.0d);
            case 3:
                return dynamicScheme.tertiaryPalette;
            case 4:
                return Double.valueOf(dynamicScheme.neutralPalette.getKeyColor().getTone());
            case 5:
                return dynamicScheme.secondaryPalette;
            case 6:
                return dynamicScheme.primaryPalette;
            case 7:
                return Double.valueOf(MaterialDynamicColors.b(dynamicScheme) ? 100.0d : 10.0d);
            case 8:
                return dynamicScheme.errorPalette;
            case 9:
                return dynamicScheme.neutralPalette;
            case 10:
                return Double.valueOf(dynamicScheme.isDark ? 80.0d : 40.0d);
            case 11:
                return dynamicScheme.neutralPalette;
            case 12:
                return Double.valueOf(dynamicScheme.isDark ? 10.0d : 90.0d);
            case 13:
                return dynamicScheme.neutralPalette;
            case 14:
                // The curve interpolates over contrastLevel: for a light scheme, level 0 gives
                // 94.0, 0.25 gives 93.0, 0.5 gives 92.0 and 1 gives 90.0; dark schemes use the 12
                // to 20 curve instead.
                return Double.valueOf(dynamicScheme.isDark
                        ? new ContrastCurve(12.0d, 12.0d, 16.0d, 20.0d).get(dynamicScheme.contrastLevel)
                        : new ContrastCurve(94.0d, 94.0d, 92.0d, 90.0d).get(dynamicScheme.contrastLevel));
            case 15:
                return dynamicScheme.neutralVariantPalette;
            case 16:
                return Double.valueOf(dynamicScheme.isDark ? 80.0d : 30.0d);
            case 17:
                return dynamicScheme.neutralPalette;
            case 18:
                return Double.valueOf(dynamicScheme.isDark ? 90.0d : 20.0d);
            case 19:
                // Only the light branch uses a contrast curve; a dark scheme gets 6.0 at any
                // contrastLevel, while a light one at level 1 gets 75.0.
                return Double.valueOf(dynamicScheme.isDark ? 6.0d : new ContrastCurve(87.0d, 87.0d, 80.0d, 75.0d).get(dynamicScheme.contrastLevel));
            case 20:
                return dynamicScheme.errorPalette;
            case 21:
                // Only the light tone depends on b: 10.0 when it returns true, 30.0 otherwise;
                // dark schemes get 90.0 either way.
                if (MaterialDynamicColors.b(dynamicScheme)) {
                    return Double.valueOf(dynamicScheme.isDark ? 90.0d : 10.0d);
                }
                return Double.valueOf(dynamicScheme.isDark ? 90.0d : 30.0d);
            case 22:
                return dynamicScheme.neutralVariantPalette;
            case 23:
                return Double.valueOf(dynamicScheme.isDark ? 30.0d : 80.0d);
            case 24:
                return dynamicScheme.errorPalette;
            case 25:
                return Double.valueOf(dynamicScheme.isDark ? 30.0d : 90.0d);
            case 26:
                return dynamicScheme.tertiaryPalette;
            case 27:
                return Double.valueOf(MaterialDynamicColors.b(dynamicScheme) ? 40.0d : 90.0d);
            case 28:
                return dynamicScheme.neutralVariantPalette;
            default:
                return dynamicScheme.primaryPalette;
        }
    }
}
