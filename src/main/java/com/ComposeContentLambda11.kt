/*
 * Routes one two-argument callback to one of five behaviours chosen by i, reading its captured
 * values from first and second and its call arguments from p1 and p2. Branch 0 passes a semantics
 * node to the content capture manager unless the saved copy already lists it as a child. Branch 3
 * stores a canvas and layer on a node coordinator and observes reads during the layer callback.
 * Branches 1, 2 and the default are composable bodies: popup content, a reusable subcomposition
 * slot and a vector group. Every branch returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.SemanticsNodeCopy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.window.LocalIsInPopupLayout
import androidx.compose.ui.window.PopupLayout

/**
 * i is fixed at construction, and the casts in each branch only hold when first and second have
 * the types that branch expects.
 */
class ComposeContentLambda11(
    private val first: Any,
    private val second: Any,
    private val i: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (i) {
            0 -> {
                val intValue = (p1 as Number).toInt()
                val node = p2 as SemanticsNode
                val contentCaptureManager = second as AndroidContentCaptureManager
                // Children already recorded in the previous copy are skipped, so only nodes
                // missing from it reach the manager.
                if (!(first as SemanticsNodeCopy).children.contains(node.id)) {
                    contentCaptureManager.e(intValue, node)
                    contentCaptureManager.notifySubtreeStateChangeIfNeeded()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // The low two bits of the changed flags decide whether to run: a value of 2
                // (binary 10) gives false and lets the composer skip, while 0, 1 or 3 give true;
                // bit 0 is passed on separately.
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        // Trace start and end are both guarded by isTraceInProgress, so they
                        // always come in pairs.
                        traceEventStart(
                            -297523940, intValue, -1,
                            "androidx.compose.ui.window.Popup.<anonymous>.<anonymous>.<anonymous> (AndroidPopup.android.kt:440)"
                        )
                    }
                    // Content inside the provider sees LocalIsInPopupLayout as true; the lambda is
                    // remembered under a fixed key.
                    CompositionLocalProvider(
                        LocalIsInPopupLayout provides true,
                        content = rememberComposableLambda(1022273628, true, PopupContentLambda(first as PopupLayout, second as State<*>))
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1524156494, intValue, -1,
                            "androidx.compose.ui.layout.LayoutNodeSubcompositionsState.subcompose.<anonymous>.<anonymous>.<anonymous> (SubcomposeLayout.kt:706)"
                        )
                    }
                    // The state's value must be a Boolean, otherwise the cast throws.
                    val value = (first as CompositionState).state.value as Boolean
                    val function2 = second as Function2<Composer, Int, Unit>
                    // The group key combines 207 with the active flag, so toggling the flag makes
                    // the composer treat it as a different reusable group.
                    composer.startReusableGroup(207, value)
                    val changed = composer.changed(value)
                    // When active, the content runs with zero changed flags; when inactive, the
                    // group is deactivated, and changed tells the composer whether the flag just
                    // flipped.
                    if (value) {
                        function2.invoke(composer, 0)
                    } else {
                        composer.deactivateToEndGroup(changed)
                    }
                    // Both paths must close the group opened by startReusableGroup before tracing
                    // ends.
                    composer.endReusableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val canvas = p1 as Canvas
                val graphicsLayer = p2 as GraphicsLayer
                val nodeCoordinator = first as NodeCoordinator
                // Only a placed layout node gets the canvas and layer and has its reads observed,
                // with onCommitAffectingLayer as the change handler; an unplaced node only has the
                // flag set.
                if (nodeCoordinator.layoutNode.isPlaced) {
                    nodeCoordinator.K = canvas
                    nodeCoordinator.J = graphicsLayer
                    nodeCoordinator.snapshotObserver.a.observeReads(nodeCoordinator, NodeCoordinator.onCommitAffectingLayer, second as LayerCommitCallback)
                    nodeCoordinator.N = false
                } else {
                    nodeCoordinator.N = true
                }
            }
            else -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1450046638, intValue, -1,
                            "androidx.compose.ui.graphics.vector.RenderVectorGroup.<anonymous> (VectorPainter.kt:463)"
                        )
                    }
                    // Draws the vector group using the per-name configuration overrides from
                    // second.
                    RenderVectorGroup(first as VectorGroup, second as Map<String, VectorConfig>)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Each branch is for its side effects, so Unit is the constant result.
        return Unit
    }
}
