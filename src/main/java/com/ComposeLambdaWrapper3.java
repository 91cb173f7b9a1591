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

    public ComposeLambdaWrapper3(int i, int i2, Function3 function3) {
        this.mode = i2;
        this.$itemCount = i;
        this.$itemContent = function3;
    }

    public ComposeLambdaWrapper3(int i, Function3 function3) {
        this.mode = 0;
        this.$itemContent = function3;
        this.$itemCount = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((Integer) obj2).intValue();
                LazySaveableStateHolderKt.LazySaveableStateHolderProvider(this.$itemContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$itemCount | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-508869407, intValue, -1, "com.ralnotra.ordering.tipping.EqualWidthFlowRow.<anonymous>.<anonymous>.<anonymous> (TippingOptionsCompose.kt:158)");
                    }
                    int i = this.$itemCount;
                    Function3 function3 = this.$itemContent;
                    for (int i2 = 0; i2 < i; i2++) {
                        function3.invoke(Integer.valueOf(i2), composer, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1153671689, intValue2, -1, "com.ralnotra.ordering.tipping.EqualWidthFlowRow.<anonymous>.<anonymous>.<anonymous> (TippingOptionsCompose.kt:164)");
                    }
                    int i3 = this.$itemCount;
                    Function3 function32 = this.$itemContent;
                    for (int i4 = 0; i4 < i3; i4++) {
                        function32.invoke(Integer.valueOf(i4), composer2, 0);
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
