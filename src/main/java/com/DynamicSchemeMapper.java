/*
 * Acts as a java.util.function.Function whose mode, fixed at construction, picks one of eighteen
 * mappings. Modes 0 to 14 read a DynamicScheme: some return one of its tonal palettes, and others
 * return a tone as a Double. That tone depends on whether the scheme is dark, on its contrast
 * level, or on MaterialDynamicColors.b. Mode 15 returns Mockito.withSettings(), mode 16 a new
 * empty LinkedHashSet, and any other mode builds the ImmutableTable.Builder it is given.
 */
package com;

import com.google.android.material.color.utilities.ContrastCurve;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;

import java.util.LinkedHashSet;
import java.util.function.Function;

import org.mockito.Mockito;

public final class DynamicSchemeMapper implements Function {
    public final int mode;

    public DynamicSchemeMapper(int i) {
        this.mode = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The input must match the mode: modes 0 to 14 cast to DynamicScheme and the default casts
        // to ImmutableTable.Builder, so a wrong type throws ClassCastException. Modes 6, 15 and 16
        // ignore the input entirely.
        switch (this.mode) {
            case 0:
                // Dark schemes get tone 30 and light ones 90. Modes 4 and 8 use the same isDark
                // test with the pairs 10/90 and 90/10.
                return Double.valueOf(((DynamicScheme) obj).isDark ? 30.0d : 90.0d);
            case 1:
                return ((DynamicScheme) obj).neutralVariantPalette;
            case 2:
                // Unlike the fixed tones, this one is read from the neutral variant palette's key
                // color, so it varies from scheme to scheme.
                return Double.valueOf(((DynamicScheme) obj).neutralVariantPalette.getKeyColor().getTone());
            case 3:
                return ((DynamicScheme) obj).neutralPalette;
            case 4:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 10.0d : 90.0d);
            case 5:
                return ((DynamicScheme) obj).neutralPalette;
            case 6:
                return Double.valueOf(0.0d);
            case 7:
                return ((DynamicScheme) obj).neutralPalette;
            case 8:
                return Double.valueOf(((DynamicScheme) obj).isDark ? 90.0d : 10.0d);
            case 9: {
                DynamicScheme scheme = (DynamicScheme) obj;
                // Chooses the curve by isDark and evaluates it at the scheme's contrast level.
                // Each call builds a new ContrastCurve object rather than reusing one.
                return Double.valueOf(scheme.isDark
                        ? new ContrastCurve(22.0d, 22.0d, 26.0d, 30.0d).get(scheme.contrastLevel)
                        : new ContrastCurve(90.0d, 90.0d, 84.0d, 80.0d).get(scheme.contrastLevel));
            }
            case 10:
                return ((DynamicScheme) obj).primaryPalette;
            case 11:
                // Returns 40 when MaterialDynamicColors.b is true for the scheme and 90 otherwise.
                // Mode 13 applies the same test with 30 and 80.
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) obj) ? 40.0d : 90.0d);
            case 12:
                return ((DynamicScheme) obj).primaryPalette;
            case 13:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) obj) ? 30.0d : 80.0d);
            case 14:
                return ((DynamicScheme) obj).tertiaryPalette;
            case 15:
                return Mockito.withSettings();
            case 16:
                return new LinkedHashSet();
            default:
                // Every mode above 16 or below 0 lands here and returns whatever the builder's
                // build call produces.
                return ((ImmutableTable.Builder) obj).build();
        }
    }
}
