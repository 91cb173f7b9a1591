/*
 * Holds the suspended state of onMapsCardPressed between resumptions: six saved slots, the last
 * result and the resume label. invokeSuspend re-enters the view model's accessor with this object.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Sub-class of {@see ContinuationImpl}, used when {@see onMapsCardPressed} must be suspended. */
class MapsCardPressedContinuation(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {
    /**
     * Slots for values kept across a suspension. Only the second has a fixed type, Emitter.
     */
    var savedArg1: Any? = null
    var savedArg2: Emitter? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null
    var savedArg6: Any? = null

    var result: Any? = null
    var label: Int = 0
    /**
     * Stores the result and sets label's sign bit, so 1 becomes -2147483647 while the low bits
     * keep the resume point. The event and emitter go in as null, so on a resume only this object
     * carries state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return HomeViewModel.`_access$onMapsCardPressed`(viewModel, null, null, this)
    }
}
