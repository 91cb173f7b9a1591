@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

// kind 0 stops traversal once an enabled scrollable container is found;
// any other kind clears the flag when a selectable has input text.
class ScrollableFocusPredicate(
    private val scrollEnabledFlag: Ref.BooleanRef,
    private val kind: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val node = p1 as TraversableNode
            // Once the flag is true it stays true; the cast fails if the node is not a
            // ScrollableContainerNode.
            val enabled = scrollEnabledFlag.element || (node as ScrollableContainerNode).enabled
            scrollEnabledFlag.element = enabled
            // Returns false to stop traversal after an enabled container, and true to keep going.
            !enabled
        }
        else -> {
            if ((p1 as SelectableInfo).inputText.isNotEmpty()) scrollEnabledFlag.element = false
            Unit
        }
    }
}
