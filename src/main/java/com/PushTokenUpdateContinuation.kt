/*
 * Keeps the progress of a suspended push token update and re-enters updatePlexurePushToken on
 * resume, passing false and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.account.utils.PlatformPushTokenHandlerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PushTokenUpdateContinuation(
    val handler: PlatformPushTokenHandlerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * savedState, savedArg and savedToken hold values the update keeps across a suspension, and
     * forced carries a boolean across it.
     */
    var result: Any? = null
    var savedState: Any? = null
    var savedArg: Any? = null
    var savedToken: Any? = null
    var forced = false
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed
        label = label or Int.MIN_VALUE
        return (handler::updatePlexurePushToken as (Any?, Continuation<Any?>) -> Any?)(false, this)
    }
}
