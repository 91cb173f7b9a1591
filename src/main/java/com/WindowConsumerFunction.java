/*
 * Wraps each Activity it receives in a new WeakReference, so whoever holds the result does not
 * keep the Activity alive; an argument that is not an Activity makes the cast throw.
 */
package com;

import android.app.Activity;

import androidx.window.extensions.core.util.function.Function;

import java.lang.ref.WeakReference;

public final class WindowConsumerFunction implements Function {
    @Override
    public final Object apply(Object activity) {
        return new WeakReference((Activity) activity);
    }
}
