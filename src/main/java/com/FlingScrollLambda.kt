package com

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableNode
import androidx.compose.foundation.gestures.`AnchoredDraggableNode$fling$2$scrollScope$1`
import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.jvm.internal.Ref

/**
 * Runs the fling from the anchoredDrag block and stores the velocity left after the fling ends
 * in [velocityHolder].
 */
suspend fun <T> AnchoredDragScope.flingScroll(
    anchors: DraggableAnchors<T>,
    node: AnchoredDraggableNode<T>,
    velocityHolder : Ref.FloatRef,
    targetValue : Float
) {
    val scope = `AnchoredDraggableNode$fling$2$scrollScope$1`(node, this)
    // targetValue is the initial fling velocity. performFling returns the velocity it did not
    // consume, and that remainder is what gets stored.
    velocityHolder.element = with(node.resolvedFlingBehavior) {
        scope.performFling(targetValue)
    }
}
