/*
 * Stateless callback that logs, at verbose level under a fixed tag, whether a Compose colour
 * counts as dark along with its ARGB integer, then returns Unit; one shared instance serves all
 * callers.
 */
package com;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.ralnotra.compose.ui.utils.extensions.ColorExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class ColorDarknessLogger implements Function1 {
    public static final ColorDarknessLogger instance = new ColorDarknessLogger();

    @Override
    public final Object invoke(Object obj) {
        // The boxed Color is unwrapped to its packed long form, which both helper calls take.
        long colorValue = ((Color) obj).unbox_impl();
        Timber.Forest.tag("previewCardImage").v("isDark: " + ColorExtensionsKt.isDark_8_81llA(colorValue) + " color: " + ColorKt.toArgb_8_81llA(colorValue));
        return Unit.INSTANCE;
    }
}
