/*
 * Recomposition callback that replays a single-choice or multi-choice segmented button row call
 * with its captured modifier, float value and content lambda. Kind 0 picks the single-choice row
 * and any other value picks the multi-choice row. The Composer comes from invoke's first argument,
 * and the second argument is unboxed but not passed on.
 */
package com;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SegmentedButtonRowLambda implements Function2 {
    /**
     * 0 selects the single-choice row; every other value selects the multi-choice row.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Passed unchanged as the row's float parameter.
     */
    public final float weight;
    public final Function3 content;
    /**
     * Gets bit 0 ORed in before it is normalized on replay.
     */
    public final int changedFlags;
    public final int changedFlags1;

    public SegmentedButtonRowLambda(Modifier modifier, float weight, Function3 function3, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = modifier;
        this.weight = weight;
        this.content = function3;
        this.changedFlags = i;
        this.changedFlags1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                Modifier modifier = this.modifier;
                Function3 function3 = this.content;
                float f = SegmentedButtonKt.a;
                // For example, a captured value of 2 is passed as updateChangedFlags(3); the
                // second flags word goes through untouched.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Arguments: modifier, float value, content, composer, then the two flag words.
                SegmentedButtonKt.SingleChoiceSegmentedButtonRow_uFdPcIQ(modifier, this.weight, function3, composer, iUpdateChangedFlags, this.changedFlags1);
                break;
            default:
                Modifier modifier2 = this.modifier;
                Function3 function32 = this.content;
                float f2 = SegmentedButtonKt.a;
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Same call shape as the single-choice branch.
                SegmentedButtonKt.MultiChoiceSegmentedButtonRow_uFdPcIQ(modifier2, this.weight, function32, composer, iUpdateChangedFlags3, this.changedFlags1);
                break;
        }
        // Returns Unit since the row is invoked only for its effect.
        return Unit.INSTANCE;
    }
}
