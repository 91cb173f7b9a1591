/*
 * Converts a dp offset into pixels through the constraint state and hands the pixels, with the
 * reference for the scope's id, to a caller-supplied block. The suppression gives access to
 * library members that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.ConstraintReference

class ConstraintStateLambda(
    private val block: (ConstraintReference, Float) -> Unit,
    private val scope: ConstrainScope,
    private val offsetDp: Float
) : (State) -> Unit {
    override fun invoke(state: State) {
        if (state != null) {
            val ref = state.constraints(scope.id)
            val pixels = state.convertDimension(Dp(offsetDp)).toFloat()
            block(ref, pixels)
        }
    }
}
