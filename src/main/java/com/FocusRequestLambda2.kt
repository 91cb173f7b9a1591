/*
 * Runs a focus call on a target node in the direction given by `direction`, with `caseIndex`
 * choosing the call. Case 4 instead removes the element at that index from an ArrayList and
 * returns it. Any index other than 0 to 6 uses assignFocus.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

class FocusRequestLambda2(private val direction: Int, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 to 3, 5 and 6 all make this same requestFocus call.
            0 -> (target as FocusTargetNode).requestFocus(FocusDirection(direction))
            1 -> (target as FocusTargetNode).requestFocus(FocusDirection(direction))
            2 -> (target as FocusTargetNode).requestFocus(FocusDirection(direction))
            3 -> (target as FocusTargetNode).requestFocus(FocusDirection(direction))
            // Here `direction` serves as a list index; an index out of range throws
            // IndexOutOfBoundsException.
            4 -> (target as java.util.ArrayList<*>).removeAt(direction)
            5 -> (target as FocusTargetNode).requestFocus(FocusDirection(direction))
            6 -> (target as FocusTargetNode).requestFocus(FocusDirection(direction))
            else -> (target as FocusTargetNode).assignFocus(FocusDirection(direction))
        }
    }
}
