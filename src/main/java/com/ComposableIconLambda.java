/*
 * Wraps a renderer call as a two-argument function that takes a Composer. Each invocation replays
 * the same icon and the same stored change flags.
 */
package com;

import android.graphics.drawable.Icon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableIconLambda implements Function2 {
    public final int kind;
    public final IconRenderer renderer;
    public final Icon icon;
    public final int changed;

    public ComposableIconLambda(IconRenderer renderer, Icon icon, int changed, int kind) {
        this.kind = kind;
        this.renderer = renderer;
        this.icon = icon;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The low bit is ORed in before updateChangedFlags adjusts the flags, so a stored
                // changed value of 4 is passed on as 5.
                this.renderer.render(this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                this.renderer.render(this.icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
