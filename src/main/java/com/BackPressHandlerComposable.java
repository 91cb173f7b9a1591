/*
 * A Compose restart lambda that calls one of two same-named BackPressHandler composables again
 * with the dispatcher, back callback and flag masks it captured. The variant field picks which
 * function runs. The runtime calls invoke with a composer and a changed value when the scope has
 * to run again.
 */
package com;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralnotra.mobileapp.util.BackPressHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackPressHandlerComposable implements Function2 {
    public final int variant;
    public final Function0 $onBack;
    public final OnBackPressedDispatcher $this_BackPressHandler;
    public final int $changed;
    public final int $default;

    public BackPressHandlerComposable(OnBackPressedDispatcher onBackPressedDispatcher, Function0 onBack, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$this_BackPressHandler = onBackPressedDispatcher;
        this.$onBack = onBack;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Variant 0 selects the handler in the util package. Any other value selects the one in
        // the compose util package.
        switch (this.variant) {
            case 0:
                // Setting bit 0 of the captured changed mask and passing it through
                // updateChangedFlags asks the handler to run again rather than skip. The captured
                // default mask is forwarded unchanged.
                BackPressHandlerKt.BackPressHandler(this.$this_BackPressHandler, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
            default:
                com.ralnotra.compose.util.BackPressHandlerKt.BackPressHandler(this.$this_BackPressHandler, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
