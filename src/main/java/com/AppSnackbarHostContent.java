/*
 * Keeps the arguments of one AppSnackbarHost call so the call can be made again with a new
 * Composer. invoke takes the Composer and a changed-flags integer, ignores that integer, and calls
 * ToastKt.AppSnackbarHost with the stored text, host state, modifier, flags and defaults.
 */
package com;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmacomponents.ToastKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppSnackbarHostContent implements Function2 {
    public final int kind;
    /**
     * Changed-flags bitmask from the original call. invoke ORs in the lowest bit before passing it
     * through updateChangedFlags.
     */
    public final int changed;
    public final Modifier modifier;
    public final SnackbarHostState hostState;
    public final int defaults;
    public final String text;

    public AppSnackbarHostContent(String text, SnackbarHostState hostState, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.hostState = hostState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same call, so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // changed | 1 sets the lowest bit, so a stored 0b110 becomes 0b111 before
                // updateChangedFlags runs.
                ToastKt.AppSnackbarHost(this.text, this.hostState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ToastKt.AppSnackbarHost(this.text, this.hostState, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
