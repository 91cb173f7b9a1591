/*
 * Stateless singleton wrapping window APIs from API level 30. Each call is kept in its own
 * @DoNotInline method so these newer calls are not inlined into callers.
 */
package com;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class WindowCompatHelper {
    public static final WindowCompatHelper INSTANCE = new WindowCompatHelper();

    @DoNotInline
    public final void applyFitInsetsSides(@NotNull WindowManager.LayoutParams params, int value) {
        params.setFitInsetsSides(value);
    }

    @DoNotInline
    public final void applyFitInsetsTypes(@NotNull WindowManager.LayoutParams params, int value) {
        params.setFitInsetsTypes(value);
    }

    @DoNotInline
    public final int getContentHeight(@NotNull Window window) {
        WindowMetrics currentWindowMetrics = window.getWindowManager().getCurrentWindowMetrics();
        Insets systemBarInsets = currentWindowMetrics.getWindowInsets().getInsets(WindowInsets.Type.systemBars());
        // Returns the window height minus the top and bottom system bar insets: a bounds height of
        // 2400 with insets of 100 and 48 gives 2252.
        return currentWindowMetrics.getBounds().height() - (systemBarInsets.top + systemBarInsets.bottom);
    }
}
