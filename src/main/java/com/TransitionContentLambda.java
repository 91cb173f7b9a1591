/*
 * Compose content lambda that draws a material navigation item's transition content. It reads the
 * current progress from a State as a float and calls the captured three-argument content with that
 * value, the composer and zero change flags. Variant 0 traces as a bottom navigation transition
 * and every other variant as a navigation rail transition; otherwise both branches behave the
 * same. Both branches skip their group when the composer allows it.
 */
package com;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TransitionContentLambda implements Function2 {
    public final int variant;
    public final Function3 content;
    /**
     * Its value must be a Number, since it is cast and converted to float each time the content
     * runs.
     */
    public final State progress;

    public TransitionContentLambda(Function3 function3, State state, int variant) {
        this.variant = variant;
        this.content = function3;
        this.progress = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                TweenSpec bottomNavigationSpec = BottomNavigationKt.a;
                // The low two bits of changed equal to 2 mark unchanged input, which shouldExecute
                // may skip; any other value always runs the content.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(343660833, changed, -1, "androidx.compose.material.BottomNavigationTransition.<anonymous> (BottomNavigation.kt:292)");
                    }
                    // Reading the state here, inside the group, means a later progress change
                    // recomposes this group.
                    this.content.invoke(Float.valueOf(((Number) this.progress.getValue()).floatValue()), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still moves the composer past the group so slots stay aligned.
                    composer.skipToGroupEnd();
                }
                break;
            // Covers every variant other than 0.
            default:
                TweenSpec navigationRailSpec = NavigationRailKt.a;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1330097921, changed, -1, "androidx.compose.material.NavigationRailTransition.<anonymous> (NavigationRail.kt:298)");
                    }
                    // Same call as the bottom navigation branch; only the trace key and label
                    // differ.
                    this.content.invoke(Float.valueOf(((Number) this.progress.getValue()).floatValue()), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
