/*
 * Captures the arguments of one design-system button call, so Compose can run that call again
 * through the Function2 it implements, which takes a Composer and an Integer flags value. The kind
 * field picks which button composable is called. The first constructor takes kind explicitly and
 * follows the parameter order that three of the buttons share. The second constructor builds the
 * Pill variant and follows Pill's own order. invoke passes the stored changed flags with bit 0
 * set, run through updateChangedFlags, together with extraChanged unchanged.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralnotra.compose.ui.figmacomponents.PillKt;
import com.ralnotra.compose.ui.figmacomponents.buttons.FlatSecondaryKt;
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimaryKt;
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargeSecondaryKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FigmaButtonContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final String contentDescription;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    /**
     * Passed unchanged as the last argument of every variant.
     */
    public final int extraChanged;
    public final Function0 onClick;

    // 0 FlatSecondary, 1 FloatingLargePrimary, 2 FloatingLargeSecondary, otherwise Pill
    public final int kind;

    /**
     * Arguments arrive in the order shared by FlatSecondary and both floating buttons, with kind
     * last.
     */
    public FigmaButtonContent(
            String text, Modifier modifier,
            boolean enabled, boolean selected,
            String contentDescription, Function0 onClick,
            int changed, int extraChanged, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    /**
     * Sets kind to 3, which matches no explicit case and so takes the default Pill branch;
     * contentDescription comes before enabled and onClick before selected, as Pill expects.
     */
    public FigmaButtonContent(String text, Modifier modifier, String contentDescription,
                                   boolean enabled, Function0<Unit> onClick, boolean selected,
                                   int changed, int extraChanged) {
        this.kind = 3;
        this.text = text;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }


    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Each branch calls again, on the same composer, the button whose call this object
        // recorded.
        switch (kind) {
            case 0:
                Composer flatComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // FlatSecondary and both floating variants share one argument order: text,
                // modifier, enabled, selected, contentDescription, onClick.
                FlatSecondaryKt.FlatSecondary(text, modifier, enabled, selected, contentDescription, onClick, flatComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extraChanged);
                return Unit.INSTANCE;
            case 1:
                Composer primaryComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                FloatingLargePrimaryKt.FloatingLargePrimary(text, modifier, enabled, selected, contentDescription, onClick, primaryComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extraChanged);
                return Unit.INSTANCE;
            case 2:
                Composer secondaryComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                FloatingLargeSecondaryKt.FloatingLargeSecondary(text, modifier, enabled, selected, contentDescription, onClick, secondaryComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extraChanged);
                return Unit.INSTANCE;
            default:
                Composer pillComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Pill takes contentDescription, enabled, onClick and selected in that order,
                // which matches the second constructor.
                PillKt.Pill(text, modifier, contentDescription, enabled, onClick, selected, pillComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extraChanged);
                return Unit.INSTANCE;

        }
    }
}
