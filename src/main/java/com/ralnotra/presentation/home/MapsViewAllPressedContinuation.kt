/*
 * Holds the suspended state of onMapsViewAllPressed between resumptions: three saved slots, the
 * last result and the resume label.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Sub-class of {@see ContinuationImpl}, used when {@see onMapsViewAllPressed} must be suspended. */
class MapsViewAllPressedContinuation(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {
    /**
     * The second slot is typed as Emitter, and the other two are untyped.
     */
    var savedArg1: Any? = null
    var savedArg2: Emitter? = null
    var savedArg3: Any? = null

    var result: Any? = null
    var label: Int = 0
    /**
     * Sets label's sign bit, so 2 becomes -2147483646. It then re-enters the accessor with a null
     * event and emitter, leaving this object to carry the state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return HomeViewModel.`_access$onMapsViewAllPressed`(viewModel, null, null, this)
    }
}
