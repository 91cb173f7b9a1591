/*
 * Packs a call to one of four composable functions into a two-argument function that a composer
 * can invoke, choosing the target by kind. Each branch casts the stored target to the type that
 * branch expects, passes the stored enabled flag and the composer, and returns Unit. The stored
 * changed mask is reused on every invocation, so repeated calls forward the same flags.
 */
package com;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galsavik.figma.tokens.android.tokens.ColorToken;
import com.galsavik.figma.tokens.android.tokens.showcase.TokenShowcaseViewKt;
import com.ralnotra.compose.feature.restaurant.RestaurantFinderScreenKt;
import com.ralnotra.presentation.restaurantfinder.RestaurantFinderState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda5 implements Function2 {

    /**
     * Selects the branch in invoke: 0 text field selection, 1 dropdown trailing icon, 2 location
     * button icon, any other value color token row; target must match that branch's cast or invoke
     * throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public final boolean enabled;
    public final int changed;

    public ComposableContentLambda5(int changed, boolean enabled, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                TextFieldSelectionManager manager = (TextFieldSelectionManager) target;
                ((Integer) flags).intValue();
                // changed | 1 sets the lowest bit before updateChangedFlags adjusts the mask; for
                // a stored mask of 6 the value passed in is 7.
                CoreTextFieldKt.b(manager, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                ExposedDropdownMenuDefaults exposedDropdownMenuDefaults = (ExposedDropdownMenuDefaults) target;
                ((Integer) flags).intValue();
                ExposedDropdownMenuDefaults defaultsInstance = ExposedDropdownMenuDefaults.INSTANCE;
                exposedDropdownMenuDefaults.TrailingIcon(this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                RestaurantFinderState.Map.LocationButtonType buttonType = (RestaurantFinderState.Map.LocationButtonType) target;
                ((Integer) flags).intValue();
                RestaurantFinderScreenKt.toIcon(buttonType, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ColorToken colorToken = (ColorToken) target;
                ((Integer) flags).intValue();
                ProvidableCompositionLocal localIsDarkMode = TokenShowcaseViewKt.LocalIsDarkMode;
                TokenShowcaseViewKt.ColorTokenRow(colorToken, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
