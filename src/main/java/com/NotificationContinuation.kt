/*
 * Holds the suspended state of NavigationImpl.onNotificationReceived. Each resumption records the
 * result, sets the sign bit of resumeFlags and re-enters the function with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NotificationData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for [NavigationImpl.onNotificationReceived]. */
class NotificationContinuation(
    val navigation: NavigationImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var notification: NotificationData? = null

    var result: Result<Any?> = Result.success(null)
    var resumeFlags = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        resumeFlags = resumeFlags or Int.MIN_VALUE
        // The bound suspend reference is cast to its raw two-argument form so an explicit
        // continuation can be passed. Null fills the notification slot. The return value is either
        // the final result or the suspension marker.
        val onNotificationReceived: suspend (NotificationData) -> Unit = navigation::onNotificationReceived
        return (onNotificationReceived as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
