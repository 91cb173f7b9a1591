/*
 * Exposes View.isShowingLayoutBounds through one shared instance, keeping the call in its own
 * method marked @DoNotInline.
 */
package com;

import android.view.View;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class ViewLayoutBoundsHelper {

    public static final ViewLayoutBoundsHelper INSTANCE = new ViewLayoutBoundsHelper();

    @DoNotInline
    public final boolean isShowingLayoutBounds(@NotNull View view) {
        boolean isShowingLayoutBounds;
        isShowingLayoutBounds = view.isShowingLayoutBounds();
        return isShowingLayoutBounds;
    }
}
