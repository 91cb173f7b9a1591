@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

/**
 * direction is a focus direction value, except in case 4, where it is a list index.
 */
class FocusRequestLambda2(private val direction: Int, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> (p1 as FocusTargetNode).requestFocus(FocusDirection(direction))
            1 -> (p1 as FocusTargetNode).requestFocus(FocusDirection(direction))
            2 -> (p1 as FocusTargetNode).requestFocus(FocusDirection(direction))
            3 -> (p1 as FocusTargetNode).requestFocus(FocusDirection(direction))
            // Returns the removed element and throws when direction is out of range.
            4 -> (p1 as java.util.ArrayList<*>).removeAt(direction)
            5 -> (p1 as FocusTargetNode).requestFocus(FocusDirection(direction))
            6 -> (p1 as FocusTargetNode).requestFocus(FocusDirection(direction))
            else -> (p1 as FocusTargetNode).assignFocus(FocusDirection(direction))
        }
    }
}
