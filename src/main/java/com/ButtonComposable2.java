/*
 * Replays a Material 3 button call with its captured arguments. When Compose invokes it with a
 * Composer, it calls the button function picked by variant and passes every stored argument
 * unchanged, along with the change flags with the low bit set. The second invoke argument is
 * unboxed but not used, so only the captured flags reach the button.
 */
package com;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonComposable2 implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final Shape shape;
    public final ButtonColors colors;
    public final ButtonElevation elevation;
    public final BorderStroke border;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    /**
     * Change bitmask of the call being replayed. Each invocation ORs in bit 0 into a local copy
     * before handing it on, so this field itself is never modified.
     */
    public final int changed;
    /**
     * Bitmask of the parameters left at their defaults, forwarded as is on every replay.
     */
    public final int defaults;
    public final int variant; // 0: OutlinedButton, 1: Button, 2: ElevatedButton, 3: TextButton, 4: FilledTonalButton

    public ButtonComposable2(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Values 0 to 3 pick the buttons noted on variant. Every other value, including negatives
        // and anything from 4 up, falls to FilledTonalButton.
        switch (this.variant) {
            case 0:
                // Bit 0 of the change flags is Compose's force flag, so the replayed button
                // recomposes instead of being skipped as unchanged. The word is then passed
                // through updateChangedFlags before use.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Every variant receives the same elevation and border fields, so whichever button
                // is chosen gets both exactly as stored.
                ButtonKt.OutlinedButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer, changedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonKt.Button(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer, changedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonKt.ElevatedButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer, changedFlags3, this.defaults);
                return Unit.INSTANCE;
            case 3:
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonKt.TextButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer, changedFlags4, this.defaults);
                return Unit.INSTANCE;
            default:
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ButtonKt.FilledTonalButton(this.onClick, this.modifier, this.enabled, this.shape, this.colors, this.elevation, this.border, this.contentPadding, this.interactionSource, this.content, composer, changedFlags5, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
