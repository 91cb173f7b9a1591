/*
 * Continuation frame for a suspended pushAsModal call on navigation, with slots for a modal event,
 * a route, a state and an argument that last across suspensions; resuming it calls pushAsModal
 * again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.presentation.navigation.NavigationImpl
import com.ralnotra.presentation.navigation.models.NavigationEvent
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PushAsModalContinuation(
    val navigation: NavigationImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var modalEvent: NavigationEvent? = null
    var pendingRoute: Any? = null
    var pendingState: Any? = null
    var pendingArgument: Any? = null
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is added and the lower bits of label are kept, so 0 becomes
        // Int.MIN_VALUE.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation
        @Suppress("UNCHECKED_CAST")
        val pushAsModalOfKmmRoute: suspend (KmmRoute, NavigationEvent.PushAsModal.ModalType) -> NavigationEvent =
            navigation::pushAsModal
        // The suspend reference is recast to its JVM form, with both parameters nullable and a
        // trailing continuation, so it can be called here with a null route and a null modal type.
        val pushAsModal = pushAsModalOfKmmRoute as
            (KmmRoute?, NavigationEvent.PushAsModal.ModalType?, Continuation<Any?>) -> Any?
        return pushAsModal(null, null, this)
    }
}
