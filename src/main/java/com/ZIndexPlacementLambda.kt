/*
 * Placement block that puts the measured child at the origin, reading zIndex from the node when
 * placement runs, so its current value is used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.ZIndexNode
import androidx.compose.ui.layout.Placeable

class ZIndexPlacementLambda(
    private val placeable: Placeable,
    private val zIndexNode: ZIndexNode
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val zIndex = zIndexNode.zIndex
        with(scope) { placeable.place(0, 0, zIndex) }
    }
}
