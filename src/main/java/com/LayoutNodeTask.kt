/*
 * Task on one layout node. Mode 0 marks its children's layout dirty, and any other mode returns
 * the parent's inner coordinates, which requires the node to have a parent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.node.LayoutNode

class LayoutNodeTask(
    private val node: LayoutNode,
    private val mode: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                node.layoutDelegate.markChildrenDirty()
            }

            else -> {
                node.parent!!.innerCoordinator.coordinates
            }
        }
    }
}
