/*
 * Adapts two stored content lambdas and a padding value into a composable lambda that takes a
 * Composer and a changed-flags int. Both kinds do the same work, calling SegmentedButtonKt.a with
 * the content, the inner content and the padding. They differ only in the trace key and source
 * label recorded while tracing is active. When the composer decides nothing needs to run, the
 * group is skipped and its earlier output is kept.
 */
package com;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SegmentedButtonContent implements Function2 {
    public final int kind;
    public final Function2 content;
    public final Function2 innerContent;
    public final PaddingValues contentPadding;

    /**
     * The first lambda becomes content and the second becomes innerContent, followed by the
     * padding and then the kind.
     */
    public SegmentedButtonContent(Function2 function2, Function2 function22, PaddingValues paddingValues, int i) {
        this.kind = i;
        this.content = function2;
        this.innerContent = function22;
        this.contentPadding = paddingValues;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Function2 function2 = this.innerContent;
                Function2 function22 = this.content;
                PaddingValues paddingValues = this.contentPadding;
                // When the low two bits of the flags equal 2, the first argument is false and the
                // composer may skip; bit 0 is passed as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end are each guarded by the same check, so they bracket
                        // the single content call only while tracing is in progress.
                        ComposerKt.traceEventStart(1717860164, intValue, -1, "androidx.compose.material3.SegmentedButton.<anonymous> (SegmentedButton.kt:167)");
                    }
                    // content is passed before innerContent, with 0 as the changed flags.
                    SegmentedButtonKt.a(function22, function2, paddingValues, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                Function2 function23 = this.innerContent;
                Function2 function24 = this.content;
                PaddingValues paddingValues2 = this.contentPadding;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1208080836, intValue2, -1, "androidx.compose.material3.SegmentedButton.<anonymous> (SegmentedButton.kt:248)");
                    }
                    SegmentedButtonKt.a(function24, function23, paddingValues2, composer2, 0);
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
