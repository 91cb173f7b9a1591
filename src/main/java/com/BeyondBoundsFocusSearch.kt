/*
 * Runs one step of a focus search that can reach past the laid-out content: it searches the
 * children of rootNode for a target in searchDirection that matches predicate. Layout can bring in
 * more content between steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.requireOwner
import kotlin.jvm.internal.Lambda

class BeyondBoundsFocusSearch(
    private val originNode: FocusTargetNode,
    private val rootNode: FocusTargetNode,
    private val targetNode: FocusTargetNode,
    private val searchDirection: Int,
    private val predicate: (FocusTargetNode) -> Boolean
) : Lambda<Boolean?>(1), Function1<BeyondBoundsLayout.BeyondBoundsScope, Boolean?> {
    override fun invoke(scope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val activeNode = rootNode.requireOwner().focusOwner.activeFocusTargetNode
        // If focus has moved off originNode since the search began, a non-null true ends the
        // search so it does not act on the new focus.
        if (originNode !== activeNode) return true
        val found = searchChildren(rootNode, targetNode, searchDirection, predicate)
        // null asks the layout to bring in more content before searching again
        return if (!found && scope.hasMoreContent) null else found
    }
}
