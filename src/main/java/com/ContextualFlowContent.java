/*
 * Bridges a contextual flow layout's per-item callback to user content that needs a line scope.
 * Mode 0 wraps the FlowLineInfo in a row scope, and any other mode wraps it in a column scope.
 * Both branches then call the stored four-argument content with the scope, the item index, the
 * composer and shifted changed flags, inside optional trace events.
 */
package com;

import androidx.compose.foundation.layout.ContextualFlowColumnScopeImpl;
import androidx.compose.foundation.layout.ContextualFlowRowScopeImpl;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ContextualFlowContent implements Function4 {
    public final Function4 content;
    public final int mode;

    /**
     * mode 0 selects the row form; every other value selects the column form.
     */
    public ContextualFlowContent(int i, Function4 function4) {
        this.mode = i;
        this.content = function4;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                FlowLineInfo flowLineInfo = (FlowLineInfo) obj2;
                Composer composer = (Composer) obj3;
                int intValue = (Integer) obj4;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1677845586, intValue, -1, "androidx.compose.foundation.layout.ContextualFlowRow.<anonymous> (ContextualFlowLayout.kt:98)");
                }
                // The row scope takes the line index, the position in the line, then the main-axis
                // and cross-axis maximum sizes, in that order.
                ContextualFlowRowScopeImpl contextualFlowRowScopeImpl = new ContextualFlowRowScopeImpl(flowLineInfo.getLineIndex$foundation_layout(), flowLineInfo.getPositionInLine$foundation_layout(), flowLineInfo.getMaxMainAxisSize_D9Ej5fM$foundation_layout(), flowLineInfo.getMaxCrossAxisSize_D9Ej5fM$foundation_layout(), null);
                Function4 function4 = this.content;
                // Shifting by 3 and masking with 112 moves the caller's bits 1–3 into bits 4–6 and
                // drops every other bit. For intValue 6, 6 << 3 is 48 and 48 & 112 stays 48; for
                // intValue 16, 128 & 112 is 0.
                int i = intValue << 3;
                function4.invoke(contextualFlowRowScopeImpl, num, composer, Integer.valueOf(i & 112));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Integer num2 = (Integer) obj;
                FlowLineInfo flowLineInfo2 = (FlowLineInfo) obj2;
                Composer composer2 = (Composer) obj3;
                int intValue2 = (Integer) obj4;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(620176540, intValue2, -1, "androidx.compose.foundation.layout.ContextualFlowColumn.<anonymous> (ContextualFlowLayout.kt:173)");
                }
                // The column scope gets the cross-axis size before the main-axis size, the reverse
                // of the row branch's order.
                ContextualFlowColumnScopeImpl contextualFlowColumnScopeImpl = new ContextualFlowColumnScopeImpl(flowLineInfo2.getLineIndex$foundation_layout(), flowLineInfo2.getPositionInLine$foundation_layout(), flowLineInfo2.getMaxCrossAxisSize_D9Ej5fM$foundation_layout(), flowLineInfo2.getMaxMainAxisSize_D9Ej5fM$foundation_layout(), null);
                Function4 function42 = this.content;
                // Same flag shift and mask as the row branch.
                int i2 = intValue2 << 3;
                function42.invoke(contextualFlowColumnScopeImpl, num2, composer2, Integer.valueOf(i2 & 112));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
