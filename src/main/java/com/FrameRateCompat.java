/*
 * Static helper that passes the requested frame rate straight to View.setRequestedFrameRate, with
 * DoNotInline keeping the call in its own method.
 */
package com;

import android.view.View;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class FrameRateCompat {
    @DoNotInline
    @JvmStatic
    public static final void setFrameRate(@NotNull View view, float frameRate) {
        view.setRequestedFrameRate(frameRate);
    }
}
