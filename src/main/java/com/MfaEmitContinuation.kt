@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.c3mfa.C3MfaViewModel
import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Suspension state for completeMfa on viewModel.
 */
class MfaEmitContinuation(
    @JvmField val viewModel: C3MfaViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /** Spilled local */
    @JvmField
    var savedFirst: Any? = null

    /** Spilled local */
    @JvmField
    var emitter: Emitter<*, *>? = null

    /** Spilled local */
    @JvmField
    var savedSecond: Any? = null

    /** Spilled local */
    @JvmField
    var savedThird: Any? = null

    /** Result passed on resumption */
    @JvmField
    var result: Any? = null

    /** State label; the sign bit marks a resumed call */
    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells completeMfa this is a resumption, so it restores emitter and the
        // saved fields and continues from the saved label.
        state = state or Int.MIN_VALUE
        return (viewModel::completeMfa as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
