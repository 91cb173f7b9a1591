/*
 * Composable lambda that draws a dropdown menu's content with the given transition, scroll, shape,
 * color, elevations, border and content slot, sizing it through exposedDropdownSize on the box
 * scope. All inputs are captured at construction and read on each recomposition. The composer and
 * the change mask arrive as the two invoke arguments.
 */
package com;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;

import kotlin.jvm.functions.Function2;

/**
 * Composable content of an exposed dropdown menu, sized to its anchor.
 */
public final class ExposedDropdownMenuContent implements Function2 {
    public final ExposedDropdownMenuBoxScope scope;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean expanded;
    public final androidx.compose.animation.core.MutableTransitionState transitionState;
    public final androidx.compose.runtime.MutableState expandedState;
    public final androidx.compose.foundation.ScrollState scrollState;
    public final androidx.compose.ui.graphics.Shape shape;
    public final long color;
    public final float elevation;

    /**
     * Takes twelve arguments; the last three are assigned to fields declared after the
     * constructor, which Java allows.
     */
    public ExposedDropdownMenuContent(ExposedDropdownMenuBoxScope scope, androidx.compose.ui.Modifier modifier, boolean expanded, androidx.compose.animation.core.MutableTransitionState transitionState, androidx.compose.runtime.MutableState expandedState, androidx.compose.foundation.ScrollState scrollState, androidx.compose.ui.graphics.Shape shape, long color, float elevation, float shadowElevation, androidx.compose.foundation.BorderStroke border, kotlin.jvm.functions.Function3 content) {
        this.scope = scope;
        this.modifier = modifier;
        this.expanded = expanded;
        this.transitionState = transitionState;
        this.expandedState = expandedState;
        this.scrollState = scrollState;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.shadowElevation = shadowElevation;
        this.border = border;
        this.content = content;
    }

    public final float shadowElevation;
    public final androidx.compose.foundation.BorderStroke border;
    public final kotlin.jvm.functions.Function3 content;

    @Override
    public Object invoke(Object cParam, Object rcParam) {
        androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) cParam;
        int $changed = ((Number) rcParam).intValue();
        // When shouldExecute returns false, given whether the low two bits of $changed differ from
        // 2 and the lowest bit, the body is skipped and the composer jumps to the group end,
        // keeping what was composed before.
        if (_composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The start and end trace events are each guarded by the same tracing check, so they
            // stay paired as long as tracing does not toggle mid-call.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(2063119149, $changed, -1, "androidx.compose.material3.ExposedDropdownMenuBoxScope.ExposedDropdownMenu.<anonymous> (ExposedDropdownMenu.kt:355)");
            }
            // The modifier passed down is the stored one wrapped by exposedDropdownSize with the
            // expanded flag; the last argument is the change mask handed to the callee.
            androidx.compose.material3.MenuKt.DropdownMenuContent_Qj0Zi0g(
                this.scope.exposedDropdownSize(this.modifier, this.expanded),
                this.transitionState,
                this.expandedState,
                this.scrollState,
                this.shape,
                this.color,
                this.elevation, this.shadowElevation, this.border,
                this.content,
                _composer,
                (androidx.compose.animation.core.MutableTransitionState.$stable << 3) | 0x180
            );
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            _composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
