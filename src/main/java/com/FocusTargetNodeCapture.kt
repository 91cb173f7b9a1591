/*
 * Writes each FocusTargetNode it receives into a shared reference and returns true. Each call
 * overwrites the last, so the reference ends up holding the most recent node passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class FocusTargetNodeCapture : Lambda<Boolean>, Function1<FocusTargetNode,Boolean> {
    val nodeRef : Ref.ObjectRef<FocusTargetNode>
    constructor(nodeRef : Ref.ObjectRef<FocusTargetNode>) : super(1) {
        this.nodeRef = nodeRef
    }
    public  override fun invoke(node: FocusTargetNode): Boolean {
        nodeRef.element = node
        return true
    }
}
