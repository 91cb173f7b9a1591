/*
 * Holds the suspended state of onNewsContentPressed between resumptions: five untyped slots, one
 * Boolean slot, the last result and the resume label.
 */
package com.ralnotra.presentation.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Sub-class of {@see ContinuationImpl}, used when {@see onNewsContentPressed} must be suspended. */
class NewsContentPressedContinuation(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedArg5: Any? = null

    /**
     * A primitive slot that defaults to false, and the only typed slot here.
     */
    var savedArg6: Boolean = false

    var result: Any? = null
    var label: Int = 0
    /**
     * Sets label's sign bit, so 1 becomes -2147483647. It then re-enters the accessor with a null
     * event and emitter, leaving this object to carry the state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return HomeViewModel.`_access$onNewsContentPressed`(viewModel, null, null, this)
    }
}
