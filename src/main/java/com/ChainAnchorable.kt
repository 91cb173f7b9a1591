/*
 * Supplies a vertical anchor that resolves its constraint reference from a State, either as the
 * horizontal chain helper for anchorId or as the plain constraints for anchorId. Tasks and index
 * pass straight to BaseVerticalAnchorable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.constraintlayout.compose.BaseVerticalAnchorable
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.core.state.ConstraintReference
import androidx.constraintlayout.core.state.State.Helper
import java.util.ArrayList

class ChainAnchorable private constructor(
    tasks: ArrayList<(State) -> Unit>,
    private val anchorId:Any,
    index: Int,
    private val type:Int
):BaseVerticalAnchorable(tasks, index) {

    /**
     * Passing tasks first selects type 0, the chain helper.
     */
    constructor(tasks: ArrayList<(State) -> Unit>, anchorId: Any, index: Int) : this(tasks, anchorId, index, 0)

    /**
     * Passing anchorId first selects type 1, the plain constraints reference.
     */
    constructor(anchorId: Any, index: Int, tasks: ArrayList<(State) -> Unit>) : this(tasks, anchorId, index, 1)

    override fun getConstraintReference(helperState: State): ConstraintReference {
        return if (type ==0){
            helperState.helper(anchorId, Helper.HORIZONTAL_CHAIN)
        }else{
            helperState.constraints(anchorId)
        }
    }
}
