/*
 * Adapts a six-parameter composable lambda to the three-argument form Compose calls: an argument
 * array, the Composer and the changed flags. The array is unpacked into the content's first four
 * parameters. kind only chooses which trace key and label are recorded around the call.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class MovableContentInvoker implements Function3 {
    public final int kind;
    public final Function6 content;

    public MovableContentInvoker(Function6 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object args, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // The array must hold at least four elements, or indexing below throws
        // ArrayIndexOutOfBoundsException.
        Object[] argsArray = (Object[]) args;
        Composer composer = (Composer) composerArg;
        // changed is unboxed here and is used only as trace data.
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-346590649, changed, -1, "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:248)");
                }
                // The content receives 0 as its changed flags, not the incoming value.
                this.content.invoke(argsArray[0], argsArray[1], argsArray[2], argsArray[3], composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 runs this branch, which differs from case 0 only in its trace
            // key and label.
            default:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(743481490, changed, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:142)");
                }
                this.content.invoke(argsArray[0], argsArray[1], argsArray[2], argsArray[3], composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
