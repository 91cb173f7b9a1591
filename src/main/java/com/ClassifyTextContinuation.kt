/*
 * Resumes a suspended classifyText call on a PlatformSelectionBehaviorsImpl. When resumed, it
 * stores the result and calls classifyText again through its accessor, passing null and 0L for the
 * other arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class ClassifyTextContinuation(
    val behaviors: PlatformSelectionBehaviorsImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    var result: Any? = null
    var label: Int = 0
    var text: CharSequence? = null
    var offset: Long = 0L
    var owner: Any? = null
    var mutex: Mutex? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the lower bits of label intact, so the call can tell a
        // resumed frame from a fresh one.
        label = label or Int.MIN_VALUE
        return PlatformSelectionBehaviorsImpl.`_access$classifyText_M8tDOmk`(behaviors, null, 0L, null, this)
    }
}
