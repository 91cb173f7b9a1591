/*
 * Maps a DynamicScheme to one value chosen by kind: either a tonal palette or a tone returned as a
 * Double. The neutral palette is returned for kinds 1, 16, 19, 24 and default, secondary for 2, 14
 * and 18, tertiary for 4, 12, 20 and 22, and primary for 7, 9 and 28. Kinds 10, 15 and 23 return
 * the primary, secondary and tertiary key-color tones. The rest pick fixed tones from isDark and,
 * for some, from MaterialDynamicColors.b.
 */
package com;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeTokenFunction implements Function {
    /**
     * Set once per instance, so each instance always returns the same kind of value.
     */
    public final int kind;

    public SchemeTokenFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            // Covers values outside 0 to 28, e.g. -1 or 29.
            default: {
                return ((DynamicScheme)object).neutralPalette;
            }
            case 28: {
                return ((DynamicScheme)object).primaryPalette;
            }
            case 27: {
                // Tones are doubles autoboxed to Double; for example, a dark scheme gives 10.0.
                return ((DynamicScheme)object).isDark ? 10.0 : 90.0;
            }
            case 26: {
                return ((DynamicScheme)object).isDark ? 0.2 : 0.12;
            }
            case 25: {
                return ((DynamicScheme)object).isDark ? Double.valueOf(100.0) : Double.valueOf(0.0);
            }
            case 24: {
                return ((DynamicScheme)object).neutralPalette;
            }
            case 23: {
                return Double.valueOf(((DynamicScheme)object).tertiaryPalette.getKeyColor().getTone());
            }
            case 22: {
                return ((DynamicScheme)object).tertiaryPalette;
            }
            case 21: {
                return MaterialDynamicColors.b((DynamicScheme)object) ? 100.0 : 10.0;
            }
            case 20: {
                return ((DynamicScheme)object).tertiaryPalette;
            }
            case 19: {
                return ((DynamicScheme)object).neutralPalette;
            }
            case 18: {
                return ((DynamicScheme)object).secondaryPalette;
            }
            case 17: {
                // ContrastCurve.get interpolates between its four tones by contrastLevel. For a
                // dark scheme, level 0 gives 10.0, 0.5 gives 11.0 and 1.0 gives 12.0. A light
                // scheme at 1.0 gives 95.0.
                return ((DynamicScheme)object).isDark ? new ContrastCurve(10.0, 10.0, 11.0, 12.0).get(((DynamicScheme)object).contrastLevel) : new ContrastCurve(96.0, 96.0, 96.0, 95.0).get(((DynamicScheme)object).contrastLevel);
            }
            case 16: {
                return ((DynamicScheme)object).neutralPalette;
            }
            case 15: {
                return ((DynamicScheme)object).secondaryPalette.getKeyColor().getTone();
            }
            case 14: {
                return ((DynamicScheme)object).secondaryPalette;
            }
            case 13: {
                return MaterialDynamicColors.b((DynamicScheme)object) ? 90.0 : 30.0;
            }
            case 12: {
                return ((DynamicScheme)object).tertiaryPalette;
            }
            case 11: {
                return ((DynamicScheme)object).isDark ? 6.0 : 98.0;
            }
            case 10: {
                return Double.valueOf(((DynamicScheme)object).primaryPalette.getKeyColor().getTone());
            }
            case 9: {
                return ((DynamicScheme)object).primaryPalette;
            }
            case 8: {
                return ((DynamicScheme)object).isDark ? 30.0 : 90.0;
            }
            case 7: {
                return ((DynamicScheme)object).primaryPalette;
            }
            case 6: {
                // Four outcomes: b true gives 90.0 dark or 25.0 light, and b false gives 80.0 dark
                // or 40.0 light.
                return MaterialDynamicColors.b((DynamicScheme)object) ? Double.valueOf(((DynamicScheme)object).isDark ? 90.0 : 25.0) : Double.valueOf(((DynamicScheme)object).isDark ? 80.0 : 40.0);
            }
            case 5: {
                return ((DynamicScheme)object).isDark ? 80.0 : 30.0;
            }
            case 4: {
                return ((DynamicScheme)object).tertiaryPalette;
            }
            case 3: {
                return MaterialDynamicColors.b((DynamicScheme)(object)) ? Double.valueOf(25.0) : Double.valueOf(30.0);
            }
            case 2: {
                return ((DynamicScheme)object).secondaryPalette;
            }
            case 1: {
                return ((DynamicScheme)object).neutralPalette;
            }
            // Kind 0 has no body and falls out of the switch to the return below.
            case 0: 
        }
        // Same shape as kind 6, but b true gives 100.0 dark or 0.0 light. For example, b false in
        // a light scheme gives 40.0.
        return MaterialDynamicColors.b((DynamicScheme)(object)) ? Double.valueOf(((DynamicScheme)object).isDark ? 100.0 : 0.0) : Double.valueOf(((DynamicScheme)object).isDark ? 80.0 : 40.0);
    }
}
