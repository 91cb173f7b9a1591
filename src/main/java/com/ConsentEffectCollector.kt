/*
 * Runs as a two-argument suspend lambda that collects the view model's effect flow into a
 * ConsentEffectHandler bound to the view model and consentState. invoke builds a fresh copy
 * through create and starts it with a success result. invokeSuspend is a two-step state machine
 * keyed on label: step 0 starts the collection with this object as completion and returns
 * COROUTINE_SUSPENDED if it parks, and step 1 only rethrows a failure from that collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.runtime.MutableState

import com.ralnotra.presentation.c3consent.C3ConsentViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

class ConsentEffectCollector(
    @JvmField val viewModel: C3ConsentViewModel,
    @JvmField val consentState: MutableState<*>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ConsentEffectCollector(viewModel, consentState, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ConsentEffectCollector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val viewModel = this.viewModel
                val effect = viewModel.effect
                val collector = ConsentEffectHandler(viewModel, consentState)
                // Set before starting so that a later resume of this object enters step 1, not
                // step 0.
                label = 1
                // Collects with this lambda as completion, so it resumes at label 1.
                val collectEffects: suspend () -> Any? = { effect.collect(collector) }
                if (collectEffects.startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached when the collection ends without failing; the method has no normal return, so it
        // throws KotlinNothingValueException.
        throw KotlinNothingValueException()
    }
}
