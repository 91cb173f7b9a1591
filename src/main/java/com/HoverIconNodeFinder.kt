/*
 * Visitor that records a node in foundNode. The earliest visited node with r set is stored, and a
 * later node with both overrideDescendants and r set replaces it. Returning true always continues
 * the traversal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import kotlin.jvm.internal.Ref

class HoverIconNodeFinder(
    val foundNode: Ref.ObjectRef<HoverIconModifierNode?>,
) : (HoverIconModifierNode) -> Boolean {
    override fun invoke(it: HoverIconModifierNode): Boolean {
        if (foundNode.element == null && it.r) {
            foundNode.element = it
        } else {
            if (foundNode.element != null && it.overrideDescendants && it.r) {
                foundNode.element = it
            }
        }
        return true
    }
}
