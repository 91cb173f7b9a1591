/*
 * Renders one selectable row's content inside a Compose group, passing the selectable item and its
 * selected flag to the supplied four-argument content lambda. The two kinds run identical code and
 * differ only in the key and source label used when composition tracing is on.
 */
package com;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.galsavik.ui.components.Selectable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ListSelectableContent implements Function2 {
    public final Function4 content;
    public final boolean selected;
    public final Selectable selectable;
    public final int kind;

    public ListSelectableContent(final Function4 content, final Selectable selectable, final boolean selected, final int kind) {
        this.kind = kind;
        this.content = content;
        this.selectable = selectable;
        this.selected = selected;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        final int changed = (int) changedArg;
        switch (this.kind){
            case 0: {
                // When the low two bits of changed equal 2, the caller reports that nothing
                // changed. shouldExecute may then let the composer skip, and skipToGroupEnd reuses
                // the group's earlier output instead of running the content. Any other value, for
                // example 0, forces the content to run.
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1185612050, changed, -1, "com.galsavik.ui.components.ListSelectable.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ListSelectable.kt:123)");
                    }
                    // Passing 0 as the changed flags leaves the content lambda to compare its own
                    // arguments.
                    this.content.invoke(this.selectable, this.selected, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                if (composer.shouldExecute((changed & 0x3) != 0x2, changed & 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1181755995, changed, -1, "com.galsavik.ui.components.ListSelectable.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ListSelectable.kt:149)");
                    }
                    this.content.invoke(this.selectable, this.selected, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
