/*
 * Restart callback for four tab-row composables with one shared signature, chosen by variant:
 * Material 3 PrimaryTabRow, Material 3 TabRow, the older Material TabRow, or Material 3
 * SecondaryTabRow. Each invoke passes the captured arguments again with the Composer supplied by
 * the runtime and returns Unit.
 */
package com;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowComposable implements Function2 {
    /**
     * 0 selects the primary row, 1 the Material 3 TabRow, 2 the Material TabRow, and any other
     * value the secondary row.
     */
    public final int variant;
    public final int selectedTabIndex;
    public final Modifier modifier;
    /**
     * Compose colours in packed long form, passed straight through.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * Composable lambdas passed unchanged to whichever tab row is chosen.
     */
    public final Function3 indicator;
    public final Function2 divider;
    public final Function2 tabs;
    /**
     * Change-tracking bit mask from the original call; defaults marks the parameters that use
     * their default values.
     */
    public final int changed;
    public final int defaults;

    public TabRowComposable(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor, Function3 indicator, Function2 divider, Function2 tabs, int changed, int defaults, int variant) {
        this.variant = variant;
        this.selectedTabIndex = selectedTabIndex;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.indicator = indicator;
        this.divider = divider;
        this.tabs = tabs;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int argument is unboxed and unused. The lowest bit forced into changed marks
                // this call as forced, and updateChangedFlags adjusts the mask.
                TabRowKt.PrimaryTabRow_pAZo6Ak(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TabRowKt.TabRow_pAZo6Ak(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                float materialTabRowDimension = androidx.compose.material.TabRowKt.a;
                // Same arguments, but sent to the androidx.compose.material TabRow rather than the
                // Material 3 one.
                androidx.compose.material.TabRowKt.TabRow_pAZo6Ak(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every variant other than 0, 1 and 2 ends up here.
                TabRowKt.SecondaryTabRow_pAZo6Ak(this.selectedTabIndex, this.modifier, this.containerColor, this.contentColor, this.indicator, this.divider, this.tabs, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
