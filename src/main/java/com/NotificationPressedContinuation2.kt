/*
 * Keeps the state of a suspended NavigationImpl.onNotificationPressed call: the saved notification
 * data, a spilled value, the delivered result and the resume position. invokeSuspend re-enters
 * that function with this object as the continuation, so it can continue from the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NotificationData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NotificationPressedContinuation2(
    @JvmField val navigation: NavigationImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var notificationData: NotificationData? = null

    @JvmField
    var spilledValue: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this call as a resume rather than a fresh call, so
        // the callee reuses this continuation and its fields.
        label = label or Int.MIN_VALUE
        val onNotificationPressed: suspend (NotificationData) -> Any? = navigation::onNotificationPressed
        return (onNotificationPressed as (NotificationData?, Continuation<Any?>) -> Any?)(null, this)
    }
}
