/*
 * Coroutine body that moves a PagerState back one page through the previousPage extension, written
 * as a two-state resumable machine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.pager.PagerState
import com.ralnotra.compose.ui.utils.extensions.previousPage
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PreviousPageCoroutine(
    private val pagerState: PagerState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance through create, so separate launches never share
        // label, and starts it with a success Unit result.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PreviousPageCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PreviousPageCoroutine(pagerState, completion as Continuation<Any?>)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // label becomes 1 before the call, so a later resumption lands in the branch that
                // only checks the outcome.
                label = 1
                // Calls the suspend extension directly, passing this continuation.
                val previousPageCall = PagerState::previousPage as Function2<PagerState, Continuation<Any?>, Any?>
                // If the call returns without suspending, control falls through to Unit at once; a
                // suspended call returns the marker and resumes later through branch 1.
                if (previousPageCall.invoke(pagerState, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // getOrThrow rethrows any failure from previousPage, cancellation included.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
