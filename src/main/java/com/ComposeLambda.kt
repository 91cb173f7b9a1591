/*
 * Bundles three two-argument callbacks in one Function2, chosen by kind: backdrop drag anchors
 * with a target, a content call wrapped in composer skipping and tracing, and a horizontally
 * scrolling Row. Each branch casts primary, secondary and both invoke arguments to its own types,
 * so a mismatched kind throws ClassCastException. The secondary constructor fixes kind to the
 * content branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.DraggableAnchors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterialApi::class)
class ComposeLambda(
    private val spacing: Float,
    private val primary: Any?,
    private val secondary: Any?,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Puts content in primary and constraints in secondary, the order in which the
     * CONSTRAINTS_ONLY branch casts them back.
     */
    constructor(
        content: Function4<*, *, *, *, *>,
        constraints: Constraints,
        spacing: Float,
    ) : this(spacing, content, constraints, CONSTRAINTS_ONLY)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        FIELD_ONLY -> {
            val state = primary as BackdropScaffoldState
            val revealedHeightRef = secondary as Ref.FloatRef
            val layoutSize = first as IntSize
            val layoutConstraints = second as Constraints

            // Concealed sits at spacing (the peek height) and Revealed at the stored back-layer
            // height. A front layer with no height, or only the peek height, has just Concealed,
            // at the layout height minus spacing.
            val layoutHeight = layoutSize.height.toFloat()
            val anchors = DraggableAnchors<BackdropValue> {
                // With spacing 56, a layout height of 0 puts Concealed at -56 and a height of 56
                // puts it at 0, while any other height gets both anchors.
                if (layoutHeight == 0f || layoutHeight == spacing) {
                    BackdropValue.Concealed at layoutHeight - spacing
                } else {
                    BackdropValue.Concealed at spacing
                    BackdropValue.Revealed at revealedHeightRef.element
                }
            }
            // Revealed is kept only when the anchors contain it, so the returned target always
            // names an existing anchor; in the single-anchor case it falls back to Concealed.
            val safeTarget = when (state.targetValue) {
                BackdropValue.Concealed -> BackdropValue.Concealed
                BackdropValue.Revealed ->
                    if (anchors.hasAnchorFor(BackdropValue.Revealed)) BackdropValue.Revealed else BackdropValue.Concealed
            }
            anchors to safeTarget
        }

        CONSTRAINTS_ONLY -> {
            val content =
                primary as Function4<Constraints, Float, Composer, Int, Any?>
            val constraints = secondary as Constraints
            val composer = first as Composer
            val changed = second as Int
            // The first argument is false only when the low two bits of changed are exactly 2 (for
            // example 6 and 3 is 2), and the second is the lowest bit. When the composer declines,
            // the group is skipped and content does not run.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Start and end are each emitted only while tracing is in progress.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -344317043,
                        changed,
                        -1,
                        "androidx.compose.material.BackdropStack.<anonymous>.<anonymous>.<anonymous> (BackdropScaffold.kt:583)",
                    )
                }
                // Content receives the stored constraints and spacing, and 0 as its change flags
                // rather than changed.
                content.invoke(constraints, spacing, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val verticalAlignment = primary as Alignment.Vertical
            val rowContent = secondary as Function2<Composer, Int, Any?>
            val composer = first as Composer
            val changed = second as Int
            // Spacing becomes a dp gap between the Row's children, and the scroll state is
            // remembered in composition.
            val row: @Composable () -> Unit = {
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                    verticalAlignment = verticalAlignment,
                ) { rowContent.invoke(currentComposer, 0) }
            }
            // A composable lambda is compiled to a function taking the composer and the change flags.
            (row as Function2<Composer, Int, Any?>).invoke(composer, changed)
            Unit
        }
    }

    companion object {
        private const val FIELD_ONLY = 0
        private const val CONSTRAINTS_ONLY = 1
    }
}
