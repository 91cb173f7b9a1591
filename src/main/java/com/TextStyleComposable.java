/*
 * Repeats a ProvideTextStyle call with a stored style and content, so the call can run again with
 * a new composer. Variant 0 uses the Material 3 TextKt and any other variant uses the Material
 * TextKt. Both paths pass the stored changed mask with bit 0 set through updateChangedFlags.
 */
package com;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleComposable implements Function2 {
    public final int variant;
    public final TextStyle style;
    public final Function2 content;
    public final int changed;

    /**
     * The variant chooses the library: 0 selects Material 3, and every other value selects
     * Material. The changed value holds the parameter-change bits of the original call.
     */
    public TextStyleComposable(TextStyle textStyle, Function2 content, int changed, int variant) {
        this.variant = variant;
        this.style = textStyle;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        int changed = this.changed;
        Function2 content = this.content;
        TextStyle textStyle = this.style;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // Both branches forward identical arguments; only the library that provides the text style
        // differs.
        switch (variant) {
            case 0:
                ProvidableCompositionLocal providableCompositionLocal = TextKt.a;
                // Setting bit 0 marks the repeated call as forced. For example, changed = 2 is
                // sent as 3 before updateChangedFlags.
                TextKt.ProvideTextStyle(textStyle, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                ProvidableCompositionLocal providableCompositionLocal2 = androidx.compose.material.TextKt.a;
                androidx.compose.material.TextKt.ProvideTextStyle(textStyle, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
