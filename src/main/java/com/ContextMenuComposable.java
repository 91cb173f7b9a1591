/*
 * Serves as the restart function Compose calls to recompose a context menu. Each call runs
 * ContextMenuArea's ContextMenu again with the state, content, modifier, callback and default
 * flags captured when the composable first ran. Every kind takes the same path.
 */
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

public final class ContextMenuComposable implements Function2 {
    public final Function0 content;
    public final Function1 callback;
    public final Modifier modifier;
    public final ContextMenuState state;
    public final int kind;
    /**
     * These are the changed flags from the original call, and invoke reuses them on every restart.
     */
    public final int changed;
    public final int defaults;

    /**
     * defaults is passed on as ContextMenu's last argument.
     */
    public ContextMenuComposable(final ContextMenuState contextMenuState, final Function0 content, final Modifier modifier, final Function1 callback, final int changed, final int defaults, int kind) {
        this.kind = kind;
        this.state = contextMenuState;
        this.content = content;
        this.modifier = modifier;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed value Compose passes in is unboxed and dropped, and the stored flags
                // are used in its place. Setting bit 0 forces ContextMenu to run its body instead
                // of skipping it, and updateChangedFlags adjusts the stored flags for the
                // restarted call.
                final int value = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                ContextMenuAreaKt.ContextMenu(this.state, this.content, this.modifier, this.callback, composer, value, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                final int value2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                ContextMenuAreaKt.ContextMenu(this.state, this.content, this.modifier, this.callback, composer2, value2, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
