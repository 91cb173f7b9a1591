/*
 * Visitor for a hover-icon descendant traversal that records its outcome in a Ref.BooleanRef
 * shared with whoever created it, and tells the traversal whether to keep going.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class HoverIconTraversalLambda2(val foundHoverIcon: Ref.BooleanRef) :
    Lambda<TraversableNode.Companion.TraverseDescendantsAction>(1),
    Function1<HoverIconModifierNode, TraversableNode.Companion.TraverseDescendantsAction> {
    override operator fun invoke(node: HoverIconModifierNode): TraversableNode.Companion.TraverseDescendantsAction {
        // The first node whose r is true sets the shared flag to false and cancels, so later
        // descendants are not visited.
        return if (node.r) {
            foundHoverIcon.element = false
            TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
        } else {
            TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        }
    }
}
