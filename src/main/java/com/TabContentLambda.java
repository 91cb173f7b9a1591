/*
 * Restart lambda that calls a Tab composable again with the arguments captured when it was
 * created. Variant 0 calls the Material 3 Tab and variant 1 the Material Tab. The constructor
 * chosen fixes the variant, and its parameter order matches its Tab: the colors come before
 * interactionSource for Material 3 and after it for Material. invoke takes the Composer and an
 * Integer from the caller, but the Tab receives the stored changed mask, not that argument.
 */
package com;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabContentLambda implements Function2 {
    /**
     * 0 selects the Material 3 Tab and any other value the Material Tab; only the constructors set
     * it.
     */
    public final int variant;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final long selectedContentColor;
    public final long unselectedContentColor;
    public final Function3 content;
    /**
     * Captured $changed bit mask; invoke ORs in bit 0 and passes the result through
     * updateChangedFlags before the call.
     */
    public final int changed;
    /**
     * Mask of parameters that take their defaults, forwarded unchanged as the last argument.
     */
    public final int defaults;

    /**
     * Sets variant 0; the two color longs precede interactionSource, as in the Material 3 Tab.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, long selectedContentColor, long unselectedContentColor, MutableInteractionSource interactionSource, Function3 content, int changed, int defaults) {
        this.variant = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selectedContentColor = selectedContentColor;
        this.unselectedContentColor = unselectedContentColor;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 1; interactionSource precedes the colors, as in the Material Tab, and the
     * differing parameter types keep the two constructors apart.
     */
    public TabContentLambda(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource interactionSource, long selectedContentColor, long unselectedContentColor, Function3 content, int changed, int defaults) {
        this.variant = 1;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.selectedContentColor = selectedContentColor;
        this.unselectedContentColor = unselectedContentColor;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int variant = this.variant;
        int flags = this.changed;
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float ignored = TabKt.a;
                // Material 3 order: selected, onClick, modifier, enabled, the two colors,
                // interactionSource, content; a stored changed of 6 arrives as
                // updateChangedFlags(7).
                TabKt.Tab_bogVsAg(
                        this.selected,
                        this.onClick,
                        this.modifier,
                        this.enabled,
                        this.selectedContentColor,
                        this.unselectedContentColor,
                        this.interactionSource,
                        this.content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                        this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float ignored2 = androidx.compose.material.TabKt.a;
                // Material order puts interactionSource before the two colors; swapping them would
                // not compile, since a long cannot take a MutableInteractionSource.
                androidx.compose.material.TabKt.Tab_EVJuX4I(
                        this.selected,
                        this.onClick,
                        this.modifier,
                        this.enabled,
                        this.interactionSource,
                        this.selectedContentColor,
                        this.unselectedContentColor,
                        this.content,
                        composer2,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                        this.defaults);
                return Unit.INSTANCE;
        }
    }
}
