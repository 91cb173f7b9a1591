/*
 * Suspension state of FirebaseMessagingProviderImpl.getPushToken; each resume stores the result
 * and re-enters getPushToken with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.mobileapp.providers.messaging.FirebaseMessagingProviderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetPushTokenContinuation(
    val provider: FirebaseMessagingProviderImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks the call as a resume of this continuation, leaving the low bits as the
        // step to continue from.
        label = label or Int.MIN_VALUE
        return (provider::getPushToken as (Continuation<Any?>) -> Any?)(this)
    }
}
