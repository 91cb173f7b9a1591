/*
 * A suspend lambda over a CoroutineScope that captures a NewsCountdownTimer and a HomeViewModel.
 * invoke makes a fresh instance through create and runs invokeSuspend, where label switches
 * between the first run and the resume after the single delay.
 */
package com.ralnotra.presentation.home

import com.ralnotra.presentation.advertisement.models.NewsCountdownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

/** Waits until the news countdown ends, then forces a fresh advertisement fetch and reloads the home screen. */
class NewsCountdownRefreshLambda(
    val countdownTimer: NewsCountdownTimer,
    val vm: HomeViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
    var label: Int = 0

    /**
     * The value argument is ignored. The copy reuses the captured timer and view model with the
     * new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NewsCountdownRefreshLambda(this.countdownTimer, this.vm, completion as Continuation<Any?>)

    /**
     * p2 must not be null. Each invoke runs on a new instance, so label starts at 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? =
        (create(p1, p2!!) as NewsCountdownRefreshLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // The time left, for example 30 s when the timestamp is 30 s ahead of clock.now().
                val timeUntilCountdownFinished = this.countdownTimer.countdownTimestamp - vm.clock.now()
                // A countdown already past returns with no refresh. Zero is not negative, so it
                // falls through, delay(0) returns at once, and the refresh runs.
                if (timeUntilCountdownFinished.isNegative()) return Unit
                label = 1
                // Delays with this lambda as completion, so it resumes here with label 1
                if (suspend { delay(timeUntilCountdownFinished) }.startCoroutineUninterceptedOrReturn(this) == suspended) {
                    return suspended
                }
            }
            // Rethrows a failed resume, such as a cancellation during the delay, so no refresh
            // happens.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The order is fixed: the advertisement refetch runs first, then ViewAppeared is emitted
        // with vm.params.
        vm.advertisementRepository.clearAdvertisementsAndForceFetch()
        vm.emit(HomeEvent.ViewAppeared(vm.params))
        return Unit
    }
}
