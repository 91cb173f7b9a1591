/*
 * Builds the visitor used while walking hover icon nodes: each node with r set is stored in the
 * shared reference, so the last one visited wins. Traversal continues everywhere except below such
 * a node that overrides its descendants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package com

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref

@Suppress("NOTHING_TO_INLINE")
inline fun HoverIconTraversalLambda(
    hoveredHoverIconModifierNode: Ref.ObjectRef<HoverIconModifierNode?>,
): (HoverIconModifierNode) -> TraverseDescendantsAction = {
    // Remember the matching node and skip its subtree when it overrides its descendants.
    if (it.r) hoveredHoverIconModifierNode.element = it
    when {
        !it.r -> TraverseDescendantsAction.ContinueTraversal
        it.overrideDescendants -> TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        else -> TraverseDescendantsAction.ContinueTraversal
    }
}
