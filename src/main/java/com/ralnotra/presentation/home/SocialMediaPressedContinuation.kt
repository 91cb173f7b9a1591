/*
 * Holds the suspended state of onSocialMediaPressed between resumptions: four saved slots, the
 * last result and the resume label.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Sub-class of {@see ContinuationImpl}, used when {@see onSocialMediaPressed} must be suspended. */
class SocialMediaPressedContinuation(
    val viewModel: HomeViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(
    completion
) {
    var savedArg1: Any? = null
    /**
     * Only this slot is typed, as Emitter. The other three hold any value.
     */
    var savedArg2: Emitter? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null

    var result: Any? = null
    var label: Int = 0
    /**
     * Sets label's sign bit, so 3 becomes -2147483645. It then re-enters the accessor with a null
     * event and emitter, leaving this object to carry the state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return HomeViewModel.`_access$onSocialMediaPressed`(viewModel, null, null, this)
    }
}
