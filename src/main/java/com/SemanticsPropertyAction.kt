/*
 * Applies semantics to receiver from a value whose type depends on kind. For 0 a
 * ParentSemanticsNode fills receiver through obtainSemantics and the call returns false. For any
 * other kind a FillableData's boolean, when present, becomes the toggleable state and the call
 * returns true. A null boolean sets nothing and returns false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.state.ToggleableStateKt

class SemanticsPropertyAction(
    val receiver: SemanticsPropertyReceiver,
    val kind:Int
) : Function1<Any?, Boolean> {

    override operator fun invoke(any: Any?): Boolean {
        // Kind 1 and the else branch run identical code.
        when (kind){

            0 ->{
                (any as ParentSemanticsNode).obtainSemantics(receiver)
                return false
            }
            1 ->{
                // A value of the wrong type throws ClassCastException here.
                val booleanValue = (any as FillableData).booleanValue
                if (booleanValue != null) {
                    // ToggleableState(true) gives On and ToggleableState(false) gives Off.
                    SemanticsPropertiesKt.setToggleableState(
                        receiver,
                        ToggleableStateKt.ToggleableState(booleanValue)
                    )
                    return true
                }
                return false
            }
            else ->{
                val booleanValue = (any as FillableData).booleanValue
                if (booleanValue != null) {
                    SemanticsPropertiesKt.setToggleableState(
                        receiver,
                        ToggleableStateKt.ToggleableState(booleanValue)
                    )
                    return true
                }
                return false
            }
        }
    }
}
