/*
 * Coroutine body that sends a ViewAppeared event carrying screenName to the registration view
 * model. create copies both captured values into a fresh instance, invoke starts it with a success
 * Unit result, and invokeSuspend emits the event once and finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.presentation.c3registration.C3RegistrationEvent
import com.ralnotra.presentation.c3registration.C3RegistrationViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the registration view model that the view has appeared.
 */
class ViewAppearedLambda(
    @JvmField val viewModel: C3RegistrationViewModel,
    @JvmField val screenName: String,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ViewAppearedLambda(viewModel, screenName, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope as CoroutineScope, continuation as Continuation<*>) as ViewAppearedLambda)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in is rethrown before any event is sent.
        result.getOrThrow()
        val appeared = C3RegistrationEvent.ViewAppeared(screenName)
        // emit is called without a continuation, so this body never suspends and returns Unit
        // straight to invoke's caller.
        viewModel.emit(appeared)
        return Unit
    }
}
