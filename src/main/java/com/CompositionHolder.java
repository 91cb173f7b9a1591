/*
 * Keeps a composition together with the composable content read from it once at construction, so
 * later changes to that content are not reflected here.
 */
package com;

import androidx.compose.runtime.CompositionImpl;

import kotlin.jvm.functions.Function2;

public final class CompositionHolder {
    public final CompositionImpl composition;
    public final Function2 composable;

    public CompositionHolder(CompositionImpl compositionImpl) {
        this.composition = compositionImpl;
        this.composable = compositionImpl.getComposable();
    }
}
