/*
 * Reads the current LocalPinnableContainer through the node into a shared ref, so the caller picks
 * up the value from ref.element after running it.
 */
package com

import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.node.currentValueOf
import kotlin.jvm.internal.Ref

class PinnableContainerLookup(
    private val ref: Ref.ObjectRef<PinnableContainer?>,
    private val node: PinnableNode,
) : () -> Unit {
    override fun invoke() {
        ref.element = node.currentValueOf(LocalPinnableContainer)
    }
}
