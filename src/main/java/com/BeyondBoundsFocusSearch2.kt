/*
 * Serves as the step callback of a beyond-bounds layout during a focus search. Each time the
 * layout adds content, invoke first checks that focusTarget still holds the active focus, then
 * searches the children of the focusDirection node from focusRect in focusDirectionEnum, calling
 * searchResult on candidates. A true or false result ends the layout, and null asks for more
 * content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.requireOwner

class BeyondBoundsFocusSearch2(
    val focusTarget: FocusTargetNode,
    val focusDirection: FocusTargetNode,
    val focusRect: Rect,
    val focusDirectionEnum: FocusDirection,
    val searchResult: FocusTargetNode.() -> Boolean
) : Function1<BeyondBoundsLayout.BeyondBoundsScope, Boolean?> {

    override fun invoke(scope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        // Read again on every call, because focus can move between layout passes.
        val activeFocusTargetNode = focusDirection.requireOwner().focusOwner.activeFocusTargetNode
        // Stop once another node holds the active focus.
        if (focusTarget !== activeFocusTargetNode) {
            // Returns true here without searching.
            return true
        }

        // The Boolean reports whether the search under focusDirection found a target.
        val foundFocusTarget = focusDirection.searchChildren(
            focusRect,
            focusDirectionEnum,
            searchResult
        )

        // Nothing found yet but more content can be laid out: continue.
        return if (!foundFocusTarget && scope.hasMoreContent) null else foundFocusTarget
    }
}
