/*
 * Forwards a suspending drag block to AnchoredDraggableState.anchoredDrag. The file-level
 * suppressions permit members that Kotlin would otherwise report as not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.DraggableAnchors

suspend fun <T> anchoredDraggableDragContinuation(
    anchoredDraggableState: AnchoredDraggableState<T>,
    block: suspend AnchoredDragScope.(anchors: DraggableAnchors<T>) -> Unit,
) {
    anchoredDraggableState.anchoredDrag(block = block)
}
