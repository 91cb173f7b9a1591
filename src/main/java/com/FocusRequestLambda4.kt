@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Lambda

class FocusRequestLambda4(
    val direction: FocusDirection,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Every kind makes the same call, so kind does not change behaviour, and the requestFocus
     * result is returned as is.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as FocusTargetNode).requestFocus(direction)
        1 -> (p1 as FocusTargetNode).requestFocus(direction)
        else -> (p1 as FocusTargetNode).requestFocus(direction)
    }
}
