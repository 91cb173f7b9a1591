/*
 * Opts a single view out of automatic force-dark recoloring. setForceDarkAllowed exists only from
 * API 29 onward, so callers must check the SDK level first.
 */
package com;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

public final class ForceDarkHelper {
    public static final ForceDarkHelper INSTANCE = new ForceDarkHelper();

    @DoNotInline
    @RequiresApi(29)
    public final void disableForceDark(@NotNull View view) {
        view.setForceDarkAllowed(false);
    }
}
