/*
 * Holds the suspended state of onSplashScreenDismissed between resumptions: two untyped slots, the
 * last result and the resume label.
 */
package com.ralnotra.presentation.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Sub-class of {@see ContinuationImpl}, used when {@see onSplashScreenDismissed} must be suspended. */
class SplashScreenDismissedContinuation(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {
    var savedArg1: Any? = null
    var savedArg2: Any? = null

    var result: Any? = null
    var label: Int = 0
    /**
     * Sets label's sign bit, so 1 becomes -2147483647. It then re-enters the accessor with a null
     * event and emitter, leaving this object to carry the state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return HomeViewModel.`_access$onSplashScreenDismissed`(viewModel, null, null, this)
    }
}
