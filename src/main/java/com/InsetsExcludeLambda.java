/*
 * A one-argument callback that sets a mutable window-insets holder to the base insets with the
 * incoming insets excluded. The variant chosen at construction only changes which library class's
 * static field is read first. All three branches then perform the same exclusion and return Unit.
 */
package com;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.MutableWindowInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InsetsExcludeLambda implements Function1 {
    public final int variant;
    public final WindowInsets baseInsets;
    public final MutableWindowInsets target;

    public InsetsExcludeLambda(MutableWindowInsets mutableWindowInsets, WindowInsets windowInsets, int variant) {
        this.variant = variant;
        this.target = mutableWindowInsets;
        this.baseInsets = windowInsets;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object insets) {
        int variant = this.variant;
        WindowInsets windowInsets = this.baseInsets;
        MutableWindowInsets mutableWindowInsets = this.target;
        // The argument must be a WindowInsets; any other type throws ClassCastException here.
        WindowInsets sideCutout = (WindowInsets) insets;
        // Only 0 and 1 have their own cases; every other value takes the default branch, which
        // behaves like case 1.
        switch (variant) {
            case 0:
                float scaffoldValue = ScaffoldKt.a;
                // Each call replaces the holder's insets, so the last invocation wins. The
                // exclusion is recomputed from the fixed base each time rather than building on
                // earlier results.
                mutableWindowInsets.setInsets(WindowInsetsKt.exclude(windowInsets, sideCutout));
                return Unit.INSTANCE;
            case 1:
                TextFieldColors searchBarColors = SearchBarKt.a;
                mutableWindowInsets.setInsets(WindowInsetsKt.exclude(windowInsets, sideCutout));
                return Unit.INSTANCE;
            default:
                TextFieldColors defaultSearchBarColors = SearchBarKt.a;
                mutableWindowInsets.setInsets(WindowInsetsKt.exclude(windowInsets, sideCutout));
                return Unit.INSTANCE;
        }
    }
}
