/*
 * Records into a shared reference the hover icon nodes whose overrideDescendants and r are both
 * true, and returns true for every node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class HoverIconNodeCapture : Lambda<Boolean>, Function1<HoverIconModifierNode,Boolean> {
    val nodeRef : Ref.ObjectRef<HoverIconModifierNode>
    constructor(nodeRef : Ref.ObjectRef<HoverIconModifierNode>) : super(1) {
        this.nodeRef = nodeRef
    }
    public  override fun invoke(it: HoverIconModifierNode): Boolean {
        // Each match overwrites the previous one. If no node qualifies, the reference is left as
        // it was.
        if (it.overrideDescendants && it.r) {
            nodeRef.element = it
        }
        return true
    }
}
