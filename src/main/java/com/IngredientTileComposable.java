/*
 * Stores a size and changed flags so that IngredientChevronButton is called again with them each
 * time the object is invoked with a Composer.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galsavik.ui.customcomponents.IngredientTileKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IngredientTileComposable implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final long sizeDp;

    public IngredientTileComposable(long j, int i) {
        this.sizeDp = j;
        this.changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The int argument is ignored; the stored flags, with bit 0 set, go through
        // updateChangedFlags before the call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IngredientTileKt.IngredientChevronButton(this.sizeDp, composer, iUpdateChangedFlags);
    }
}
