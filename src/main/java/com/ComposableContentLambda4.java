/*
 * Composable lambda that renders stored content with a fixed colour and text style, choosing the
 * callee by kind set at construction. Kind 0 calls ProvideContentColorTextStyle, and any other
 * kind calls TextFieldImplKt.a. Compose invokes it with the current Composer and an Integer. Each
 * call forwards the stored colour, style and content slot, plus changed flags recomputed from
 * $$changed.
 */
package com;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda4 implements Function2 {
    public final int $$changed;
    public final long $color;
    public final Function2 content;
    public final int kind;
    public final TextStyle textStyle;

    public ComposableContentLambda4(long j, TextStyle textStyle2, Function2 function2, int i, int i2) {
        this.kind = i2;
        this.$color = j;
        this.textStyle = textStyle2;
        this.content = function2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Integer in both branches, but its value is not used. A
        // non-Integer argument would throw ClassCastException.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                // Bit 0 is set on the stored $$changed before it goes through updateChangedFlags,
                // the same step both branches take. The callee therefore gets derived flags rather
                // than the raw captured value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                long j = this.$color;
                TextStyle textStyle2 = this.textStyle;
                Function2 function2 = this.content;
                ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(j, textStyle2, function2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                String str = TextFieldImplKt.TextFieldId;
                long j2 = this.$color;
                TextStyle textStyle3 = this.textStyle;
                Function2 function22 = this.content;
                TextFieldImplKt.a(j2, textStyle3, function22, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
