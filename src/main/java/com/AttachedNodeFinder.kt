/*
 * Visitor for a node traversal that stops at the first attached node. It stores that node in found
 * and returns false to end the walk, and returns true to skip past detached nodes.
 */
package com

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AttachedNodeFinder(
    @JvmField val found: Ref.ObjectRef<DelegatableNode?>
) : Lambda<Boolean>(1), Function1<TraversableNode, Boolean> {

    override fun invoke(traversableNode: TraversableNode): Boolean {
        // The cast runs before the attachment check, so every visited node must also be a
        // DelegatableNode or a ClassCastException is thrown.
        val delegatableNode = traversableNode as DelegatableNode
        return if (traversableNode.node.isAttached) {
            found.element = delegatableNode
            false
        } else {
            true
        }
    }
}
