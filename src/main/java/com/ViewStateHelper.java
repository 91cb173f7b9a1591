/*
 * A stateless singleton that enables or disables a view through the shared ViewToggles handler, as
 * the boolean says; it is marked for API level 35 and up.
 */
package com;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

public final class ViewStateHelper {
    public static final ViewStateHelper instance;

    @DoNotInline
    @RequiresApi(35)
    public final void applyViewState(final @NotNull View view, final boolean b) {
        // true goes to enable and false to disable; nothing is stored between calls.
        if (b) {
            ViewToggles.shared.handler.enable(view);
        }
        else {
            ViewToggles.shared.handler.disable(view);
        }
    }

    static {
        instance = new ViewStateHelper();
    }
}
