/*
 * Runs one of five coroutine bodies, chosen by kind: settling and then perhaps collapsing a modal
 * wide navigation rail, seeking or snapping a seekable navigation transition, flinging a pager by
 * one page, animating a float held by an AnimatableHolder, or stepping a Transition on every
 * frame. Each constructor stores its arguments in subject, amount and payload. create copies those
 * fields into a fresh instance bound to the new continuation, and invoke calls create and then
 * invokeSuspend. invokeSuspend is a resumable state machine: label records the suspension point
 * reached, so a resumed call skips the steps already done, and an unknown label throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.isExpanded
import androidx.compose.runtime.withFrameNanos
import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Suspend lambda shared by several animation call sites; [kind] selects which body runs.
 */
internal class AnimationSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point for invokeSuspend. It is 0 before the first step, and each branch sets it
     * before a suspending call so the next invokeSuspend continues after that call.
     */
    var label: Int = 0
    /**
     * Fixed at construction: 0 is the rail, 1 the seekable transition, 2 the pager, 3 the
     * animatable, and any other value the frame loop.
     */
    val kind: Int
    /**
     * Velocity for kinds 0 and 2, seek fraction for kind 1, target value for kind 3, and for the
     * frame loop the duration scale kept across suspensions.
     */
    var amount: Float = 0f
    /**
     * For the frame loop this holds the CoroutineScope passed to create, and it is written again
     * before each suspension.
     */
    var subject: Any? = null
    /**
     * Second argument: rail state, back stack entry, page list, animation spec or transition,
     * depending on kind.
     */
    val payload: Any?

    constructor(
        amount: Float,
        subject: Any?,
        payload: Any?,
        continuation: Continuation<Any?>?,
        kind: Int
    ) : super(2, continuation) {
        this.kind = kind
        this.amount = amount
        this.subject = subject
        this.payload = payload
    }

    /**
     * Frame-loop variant; subject stays null until create supplies the scope.
     */
    constructor(transition: Transition<*>, continuation: Continuation<Any?>?) : super(2, continuation) {
        kind = 4
        payload = transition
    }

    /**
     * Rail variant; amount, the velocity, is filled in later by create from the invoke argument.
     */
    constructor(
        scope: ModalWideNavigationRailOverrideScope,
        state: ModalWideNavigationRailState,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 0
        subject = scope
        payload = state
    }

    constructor(
        holder: AnimatableHolder,
        target: Float,
        spec: AnimationSpec<Float>,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        kind = 3
        subject = holder
        amount = target
        payload = spec
    }

    /**
     * Builds a new instance per invocation, so each run has its own label and fields; value is the
     * first invoke argument, read as the velocity for kind 0 and as the scope for the frame loop,
     * and ignored for kinds 1 to 3.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> {
                val lambda = AnimationSuspendLambda(
                    subject as ModalWideNavigationRailOverrideScope,
                    payload as ModalWideNavigationRailState,
                    continuation
                )
                // Any Number is accepted, for example an Int 3 becomes 3.0f.
                lambda.amount = (value as Number).toFloat()
                lambda
            }
            1 -> AnimationSuspendLambda(amount, subject, payload, continuation, 1)
            2 -> AnimationSuspendLambda(amount, subject, payload, continuation, 2)
            3 -> AnimationSuspendLambda(subject as AnimatableHolder, amount, payload as AnimationSpec<Float>, continuation)
            else -> {
                val lambda = AnimationSuspendLambda(payload as Transition<*>, continuation)
                lambda.subject = value
                lambda
            }
        }
    }

    /**
     * For kind 0 the first argument must be a Number; every other kind casts it to CoroutineScope.
     * The body starts at once, and the return value is either the body's result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val velocity = (p1 as Number).toFloat()
                val continuation = p2 as Continuation<*>
                (create(velocity, continuation) as AnimationSuspendLambda).invokeSuspend(Result.success(Unit))
            }
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as AnimationSuspendLambda)
                .invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val state = payload as ModalWideNavigationRailState
                val scope = subject as ModalWideNavigationRailOverrideScope
                when (label) {
                    0 -> {
                        // Rethrows a failure delivered on this call before any work starts.
                        result.getOrThrow()
                        val velocity = amount
                        // A scope that does not hide on collapse ends the body without settling.
                        if (!scope.shouldHideOnCollapse) {
                            return Unit
                        }
                        // Set before the call so that a suspended settle resumes in branch 1,
                        // which falls through to the collapse check below.
                        label = 1
                        if (suspend { state.settle(velocity) }
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Collapses unless the settled rail targets expanded; label 2 marks a finished
                // collapse, so resuming there returns directly.
                if (!state.targetValue.isExpanded) {
                    val railState = scope.state
                    label = 2
                    if (suspend { railState.collapse() }
                            .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val progress = amount
                        // Only positive progress seeks: 0.4 seeks to 0.4, while 0 or a negative
                        // value skips the seek.
                        if (progress > 0f) {
                            val seekable = subject as SeekableTransitionState<NavBackStackEntry>
                            label = 1
                            if (suspend { seekable.seekTo(progress) }
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Zero snaps to the entry. Because positive progress is never 0, at most one of
                // seek and snap runs, and negative progress runs neither.
                if (amount == 0f) {
                    val seekable = subject as SeekableTransitionState<NavBackStackEntry>
                    val entry = payload as NavBackStackEntry
                    label = 2
                    if (suspend { seekable.snapTo(entry) }
                            .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            2 -> {
                val pager = subject as PagerState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val velocity = amount
                        // Positive velocity moves to the previous page, floored at 0; negative
                        // moves to the next page, capped at the last index of the payload list;
                        // zero does nothing. For example, page 4 of a 5-item list with negative
                        // velocity stays on 4.
                        if (velocity > 0f) {
                            val target = (pager.currentPage - 1).coerceAtLeast(0)
                            label = 1
                            if (suspend { pager.animateScrollToPage(target) }
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        } else if (velocity < 0f) {
                            val target = (pager.currentPage + 1).coerceAtMost((payload as List<*>).size - 1)
                            label = 2
                            if (suspend { pager.animateScrollToPage(target) }
                                    .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    // Both page moves finish the same way, so their resume points share this step.
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Single step: animateTo runs to completion, and label 1 only rethrows a
                        // failure and returns.
                        val animatable = (subject as AnimatableHolder).animatable
                        val target = amount
                        val spec = payload as AnimationSpec<Float>
                        label = 1
                        if (suspend { animatable.animateTo(target, spec) }
                                .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                val duration: Float
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A fresh start reads the scope's duration scale once; a resume restores
                        // it from amount, where it was saved.
                        scope = subject as CoroutineScope
                        duration = scope.coroutineContext.durationScale
                    }
                    1 -> {
                        duration = amount
                        scope = subject as CoroutineScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Drives the transition once per frame while the scope stays active.
                while (scope.isActive) {
                    val transition = payload as Transition<*>
                    // A new frame callback is built on every pass with the same transition and
                    // duration.
                    val onFrame = TransitionFrameLambda(transition, duration, 3)
                    // Locals do not survive a return of COROUTINE_SUSPENDED, so the scope and
                    // duration go into fields for branch 1 to reload.
                    subject = scope
                    amount = duration
                    label = 1
                    if (suspend { withFrameNanos(onFrame) }
                            .startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only once the scope is no longer active.
                return Unit
            }
        }
    }
}
