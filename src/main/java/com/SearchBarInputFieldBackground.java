/*
 * Composable lambda body that draws the search bar input field's container. It animates the
 * container color for the captured enabled and focused states and fills an empty Box, shaped like
 * the search bar input field, with that color. The animated State is reached through a property
 * reference wrapped as a color producer, so the color is pulled through the reference instead of
 * being passed as a fixed value.
 */
package com;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.material3.tokens.MotionSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBarInputFieldBackground implements Function2 {
    public final TextFieldColors colors;
    public final boolean enabled;
    public final boolean focused;

    public SearchBarInputFieldBackground(TextFieldColors textFieldColors, boolean enabled, boolean focused) {
        this.colors = textFieldColors;
        this.enabled = enabled;
        this.focused = focused;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips the body when the low two flag bits equal 2, meaning nothing changed, and the
        // composer permits skipping; otherwise it recomposes.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Trace start and end are emitted only while tracing is active and must stay paired
            // around the body.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1197464330, intValue, -1, "androidx.compose.material3.SearchBarDefaults.InputField.<anonymous>.<anonymous> (SearchBar.kt:1718)");
            }
            // The middle argument is fixed to false, so only enabled and focused decide the target
            // color, and any change animates with the FastEffects motion spec.
            State<Color> animateColorAsState_euL9pac = SingleValueAnimationKt.animateColorAsState_euL9pac(this.colors.containerColor_XeAY9LY$material3(this.enabled, false, this.focused), MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer, 6), null, null, composer, 0, 12);
            Modifier.Companion companion = Modifier.Companion;
            // The reference stands for State.getValue on the animated state, so each read returns
            // the state's latest animated color.
            StateValueReference valueReference = new StateValueReference(0, animateColorAsState_euL9pac, State.class, "value", "getValue()Ljava/lang/Object;", 7);
            // The Box has no content of its own; its modifier alone paints the colored background
            // in the input field's shape.
            BoxKt.Box(TextFieldImplKt.textFieldBackground(companion, new ColorProducerAdapter(valueReference, 0), SearchBarDefaults.INSTANCE.getInputFieldShape(composer, 6)), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
