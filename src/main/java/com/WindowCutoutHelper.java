/*
 * Singleton helper that writes the cutout mode value 3 into the given layout parameters, changing
 * only that object in place.
 */
package com;

import android.view.WindowManager;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class WindowCutoutHelper {
    public static final WindowCutoutHelper INSTANCE = new WindowCutoutHelper();

    @DoNotInline
    public final void setLayoutInDisplayCutoutAlways(@NotNull WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
