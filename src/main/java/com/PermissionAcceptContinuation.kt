/*
 * Suspending block with two states that reports a permission decision and then advances the
 * onboarding pager. On its first step it emits PermissionAccepted with the slide's id, type and
 * accepted flag. It then calls nextSlide with the slide's page number. If that suspends, the block
 * returns COROUTINE_SUSPENDED and later resumes at label 1, which only rethrows a failed result
 * before finishing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.pager.PagerState

import com.ralnotra.compose.feature.onboarding.content.nextSlide
import com.ralnotra.compose.feature.onboarding.content.PermissionSlideData
import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.presentation.onboarding.OnboardingViewModel

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class PermissionAcceptContinuation(val viewModel: OnboardingViewModel, val slide: PermissionSlideData, val accepted: Boolean, val pagerState: PagerState, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    /**
     * Builds a new instance with the same captured values and label 0, so each run starts from the
     * first step.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return PermissionAcceptContinuation(viewModel, slide, accepted, pagerState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Builds a fresh instance and runs its first step directly with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as PermissionAcceptContinuation).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label: Int = this.label
        // Any label other than 0 or 1 throws IllegalStateException.
        when (label) {
            0 -> {
                result.getOrThrow()
                viewModel.emit(OnboardingEvent.PermissionAccepted(this.slide.id, this.slide.type, this.accepted))
                val pageNumber = this.slide.pageNumber
                // Set before calling nextSlide so a resumption takes the finishing branch and the
                // event is not emitted twice.
                this.label = 1
                @Suppress("UNCHECKED_CAST")
                val next = PagerState::nextSlide as Function4<PagerState, Int, OnboardingViewModel, Continuation<Unit>, Any?>
                @Suppress("UNCHECKED_CAST")
                if (next(this.pagerState, pageNumber, this.viewModel, this as Continuation<Unit>) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }

            1 -> {
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
