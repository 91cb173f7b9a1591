/*
 * A placement callback that, when run in a layout pass, positions the wrapped Android view holder
 * from the given root layout node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.viewinterop.layoutAccordingTo

class AndroidViewLayoutLambda(
    private val view: AndroidViewHolder,
    private val root: LayoutNode
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The placement scope is unused, and the position comes only from the root node.
        view.layoutAccordingTo(root)
    }
}
