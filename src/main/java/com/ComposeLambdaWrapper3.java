/*
 * Adapts an item count and an item lambda to a Compose two-argument function, and mode picks what
 * invoke does. Mode 0 hands the item lambda to LazySaveableStateHolderProvider. Any other mode
 * emits the item lambda once per index, inside optional trace events.
 */
package com;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper3 implements Function2 {
    public final int $itemCount;
    public final Function3 $itemContent;
    public final int mode;

    /**
     * mode selects the branch in invoke. Any value other than 0 or 1 takes the default branch,
     * which behaves like mode 1 apart from its trace key.
     */
    public ComposeLambdaWrapper3(int itemCount, int mode, Function3 itemContent) {
        this.mode = mode;
        this.$itemCount = itemCount;
        this.$itemContent = itemContent;
    }

    /**
     * Always mode 0, so invoke goes to the state-holder provider.
     */
    public ComposeLambdaWrapper3(int itemCount, Function3 itemContent) {
        this.mode = 0;
        this.$itemContent = itemContent;
        this.$itemCount = itemCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                ((Integer) changedArg).intValue();
                // Here the stored count, ORed with 1, is what goes through updateChangedFlags as
                // the changed mask; the incoming int is unboxed but not used.
                LazySaveableStateHolderKt.LazySaveableStateHolderProvider(this.$itemContent, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.$itemCount | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The body runs unless the composer allows skipping and the low two bits of the
                // changed int are 2. For example, changed 6 (binary 110) has low bits 2 and may
                // skip, while changed 1 always runs. When skipped, the whole group is passed over
                // with skipToGroupEnd.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-508869407, intValue, -1, "com.ralnotra.ordering.tipping.EqualWidthFlowRow.<anonymous>.<anonymous>.<anonymous> (TippingOptionsCompose.kt:158)");
                    }
                    // Emits items 0 to itemCount-1 in order, each with changed flags 0. A count of
                    // 3 calls the lambda with 0, 1 and 2, and a count of zero or less emits
                    // nothing.
                    for (int index = 0; index < this.$itemCount; index++) {
                        this.$itemContent.invoke(Integer.valueOf(index), composer, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1153671689, intValue2, -1, "com.ralnotra.ordering.tipping.EqualWidthFlowRow.<anonymous>.<anonymous>.<anonymous> (TippingOptionsCompose.kt:164)");
                    }
                    for (int index = 0; index < this.$itemCount; index++) {
                        this.$itemContent.invoke(Integer.valueOf(index), composer2, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
