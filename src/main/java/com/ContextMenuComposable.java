package com;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ContextMenu. Compose calls it with the composer and an unused int to
 * recompose with the captured arguments.
 */
public final class ContextMenuComposable implements Function2 {
    public final Function0 content;
    public final Function1 callback;
    public final Modifier modifier;
    public final ContextMenuState state;
    public final int kind;
    public final int updated;
    public final int updated2;

    /**
     * Constructor parameter i is stored in updated, and the parameter named updated is stored in
     * updated2. updated2 is passed on as ContextMenu's last argument.
     */
    public ContextMenuComposable(final ContextMenuState contextMenuState, final Function0 function0, final Modifier modifier, final Function1 function1, final int i, final int updated, int kind) {
        this.kind = kind;
        this.state = contextMenuState;
        this.content = function0;
        this.modifier = modifier;
        this.callback = function1;
        this.updated = i;
        this.updated2 = updated;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                // Bit 0 is set on the stored flags before they are passed through
                // updateChangedFlags as ContextMenu's changed argument.
                final int value = RecomposeScopeImplKt.updateChangedFlags(this.updated | 0x1);
                final ContextMenuState contextMenuState = this.state;
                final Function0 content = this.content;
                final Modifier modifier = this.modifier;
                final Function1 callback = this.callback;
                final int updated = this.updated2;
                ContextMenuAreaKt.ContextMenu(contextMenuState, content, modifier, callback, composer, value, updated);
                return Unit.INSTANCE;
            }
            // Every kind, including 0, makes the same call.
            default: {
                Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                final int value2 = RecomposeScopeImplKt.updateChangedFlags(this.updated | 0x1);
                final ContextMenuState contextMenuState2 = this.state;
                final Function0 content2 = this.content;
                final Modifier modifier2 = this.modifier;
                final Function1 callback2 = this.callback;
                final int updated2 = this.updated2;
                ContextMenuAreaKt.ContextMenu(contextMenuState2, content2, modifier2, callback2, composer2, value2, updated2);
                return Unit.INSTANCE;
            }
        }
    }
}
