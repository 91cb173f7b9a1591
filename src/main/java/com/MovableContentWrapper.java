/*
 * Adapts a five-argument content function to a three-argument composable call that takes three
 * values packed in a Triple, the Composer and the change flags. invoke first works out whether the
 * Triple changed, then either unpacks it into content or skips the group. Both modes run the same
 * steps and differ only in the trace key and label.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

public final class MovableContentWrapper implements Function3 {
    public final int mode;
    public final Function5 content;

    public MovableContentWrapper(int mode, Function5 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Triple triple = (Triple) p1;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;
        switch (mode) {
            case 0:
                // Runs only when the field under mask 6 is empty; bit 8 chooses changedInstance
                // over changed, and the answer ORs in 4 for changed or 2 for unchanged, e.g.
                // changed 0 with a changed triple becomes 4.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(triple) : composer.changedInstance(triple)) ? 4 : 2;
                }
                // Mask 19 keeps bits 1, 2 and 16, and the first argument is false only when
                // exactly 16 and 2 remain: changed 18 gives false, changed 20 gives 16 and so
                // true.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-846116651, changed, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:113)");
                    }
                    // Content gets 0 as its own change flags, so it works out its own argument
                    // changes.
                    this.content.invoke(triple.getFirst(), triple.getSecond(), triple.getThird(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 6) == 0) {
                    // Same computation as mode 0; only the trace key and label below differ.
                    changed |= ((changed & 8) == 0 ? composer.changed(triple) : composer.changedInstance(triple)) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-963896566, changed, -1, "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:221)");
                    }
                    this.content.invoke(triple.getFirst(), triple.getSecond(), triple.getThird(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
