/*
 * Composable wrapper for two-argument movable content. When invoked with a composer, it works out
 * dirty flags for both arguments and then either inserts the content with the arguments as a pair
 * or skips the group. Both branches run the same logic and differ only in the trace key and label
 * they record.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MovableContentLambda implements Function4 {
    public final int variant;
    public final MovableContent content;

    public MovableContentLambda(MovableContent movableContent, int variant) {
        this.variant = variant;
        this.content = movableContent;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object composerArg, Object changedArg) {
        // dirty holds two bits per argument: for the first, 4 means changed and 2 means the same;
        // for the second, 32 means changed and 16 means the same.
        int dirty;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The composer is asked about the first argument only when the caller left mask 6
                // clear; otherwise the caller's verdict is kept. Bit 8 selects changedInstance
                // over changed. For example, changed 0 with an unchanged first argument gives
                // dirty 2.
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // The second argument follows the same rule with masks 48 and 64. Starting from
                // dirty 2, an unchanged second argument sets 16, giving dirty 18.
                if ((changed & 48) == 0) {
                    dirty |= ((changed & 64) == 0 ? composer.changed(second) : composer.changedInstance(second)) ? 32 : 16;
                }
                // The content is skipped only when dirty & 147 == 146, meaning bits 2, 16 and 128
                // are set and bit 1 is clear. A first argument marked 4 or a second marked 32
                // clears bit 2 or 16, so the content runs.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-525773808, dirty, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:88)");
                    }
                    Pair pair = TuplesKt.to(first, second);
                    // Both arguments travel as one Pair, the single parameter that
                    // insertMovableContent takes.
                    composer.insertMovableContent(this.content, pair);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the content is skipped, the group's existing content stays and the
                    // composer moves past the group's end.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // This branch repeats case 0 step for step with a different trace key and label, so
            // any change to the flag logic must be made in both.
            default:
                Composer receiverComposer = (Composer) composerArg;
                int receiverChanged = ((Integer) changedArg).intValue();
                if ((6 & receiverChanged) == 0) {
                    dirty = (((receiverChanged & 8) == 0 ? receiverComposer.changed(first) : receiverComposer.changedInstance(first)) ? 4 : 2) | receiverChanged;
                } else {
                    dirty = receiverChanged;
                }
                if ((receiverChanged & 48) == 0) {
                    dirty |= ((receiverChanged & 64) == 0 ? receiverComposer.changed(second) : receiverComposer.changedInstance(second)) ? 32 : 16;
                }
                if (receiverComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1349529900, dirty, -1, "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:197)");
                    }
                    Pair receiverPair = TuplesKt.to(first, second);
                    receiverComposer.insertMovableContent(this.content, receiverPair);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    receiverComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
