/*
 * Converts a view's platform root window insets into the compat wrapper, passes the wrapper and
 * the view's root view into the wrapper's inner object, and returns it. A view that has no root
 * insets yet gets null.
 */
package com;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public abstract class ViewInsetsUtils {

    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            // No root insets are available for this view yet
            return null;
        }
        WindowInsetsCompat insets = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets);
        insets.a.B(insets);
        insets.a.d(view.getRootView());
        insets.a.s(view.getRootView());
        insets.a.t();
        return insets;
    }
}
