@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NotificationData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The class handles the suspension and resumption of the coroutine around
 * [NavigationImpl.onNotificationPressed]. It saves and restores the
 * necessary local state before and after the suspension.
 */
class NotificationPressedContinuation(
    /** Captured receiver for the call when the compiled function is resuming. */
    val navigationImpl: NavigationImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    /** Language-generated field for the first local defined in the function. */
    var `L$0`: Any? = null

    /** Language-generated field for the second local defined in the function. */
    var `L$1`: Any? = null

    /** Result passed in when the coroutine resumes. */
    var result: Any? = null

    /** State shared across both suspension and resumption. */
    var label: Int = 0

    /**
     * The resume result is kept for onNotificationPressed to read once it runs again.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits untouched.
        // For example, label 1 becomes 0x80000001.
        this.label = label or Integer.MIN_VALUE
        // The first argument is passed as null. This object is passed as the continuation,
        // carrying result, label and the saved locals.
        val onNotificationPressed: suspend (NotificationData) -> Unit = navigationImpl::onNotificationPressed
        return (onNotificationPressed as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }

}
