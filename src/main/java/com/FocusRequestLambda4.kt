/*
 * Callable that casts its argument to a FocusTargetNode and asks it to take focus in the stored
 * direction, returning that call's result; every kind value runs the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Lambda

class FocusRequestLambda4(
    val direction: FocusDirection,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(target: Any?): Any = when (kind) {
        0 -> (target as FocusTargetNode).requestFocus(direction)
        1 -> (target as FocusTargetNode).requestFocus(direction)
        else -> (target as FocusTargetNode).requestFocus(direction)
    }
}
