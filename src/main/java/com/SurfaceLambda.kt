@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import android.view.Surface
import androidx.compose.animation.core.InfiniteAnimationPolicyKt
import androidx.compose.foundation.`BaseAndroidExternalSurfaceState$dispatchSurfaceCreated$1$receiver$1`
import androidx.compose.runtime.MonotonicFrameClockKt
import androidx.room.TransactionScope
import androidx.room.TransactorKt
import com.airbnb.lottie.compose.LottieCancellationBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by three call sites, selected by [variant]:
 * 0 runs the surface callback after cancelling the previous surface job,
 * 1 drives animation frames until the requested iteration is reached,
 * 2 clears the given tables inside a transaction.
 */
class SurfaceLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * For variant 2 this field holds the current table index, and secondInt holds the resume
     * point.
     */
    var label: Int = 0
    val variant: Int
    var firstRef: Any? = null
    var secondRef: Any? = null
    var firstInt: Int = 0
    var secondInt: Int = 0
    val capturedRef: Any?

    constructor(
        surfaceState: ExternalSurfaceState,
        surface: Surface,
        width: Int,
        height: Int,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        // In variant 0, secondRef is the surface state, capturedRef is the surface, and the ints
        // are width and height. create puts the scope in firstRef.
        variant = 0
        secondRef = surfaceState
        capturedRef = surface
        firstInt = width
        secondInt = height
    }

    constructor(
        behavior: LottieCancellationBehavior,
        job: Job,
        iterations: Int,
        iterationOnCancel: Int,
        animatableState: LottieAnimatableState,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        variant = 1
        firstRef = behavior
        secondRef = job
        firstInt = iterations
        secondInt = iterationOnCancel
        capturedRef = animatableState
    }

    /**
     * Variant 2 captures only the table names. create puts the transaction scope in firstRef.
     */
    constructor(tableNames: Array<String>, continuation: Continuation<Any?>?) : super(2, continuation) {
        variant = 2
        capturedRef = tableNames
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val lambda = SurfaceLambda(
                    secondRef as ExternalSurfaceState,
                    capturedRef as Surface,
                    firstInt,
                    secondInt,
                    completion as Continuation<Any?>,
                )
                // The receiver scope is kept in firstRef because invokeSuspend reads it from
                // there, not from a parameter.
                lambda.firstRef = value
                return lambda as Continuation<Unit>
            }

            // Variant 1 does not keep the receiver, because its body never uses the scope.
            1 -> return SurfaceLambda(
                firstRef as LottieCancellationBehavior,
                secondRef as Job,
                firstInt,
                secondInt,
                capturedRef as LottieAnimatableState,
                completion as Continuation<Any?>,
            ) as Continuation<Unit>

            else -> {
                val lambda = SurfaceLambda(capturedRef as Array<String>, completion as Continuation<Any?>)
                lambda.firstRef = value
                return lambda as Continuation<Unit>
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            // Each call builds a fresh instance, so label starts at 0 and no resume state is
            // shared between calls.
            0 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SurfaceLambda).invokeSuspend(Result.success(Unit))
            1 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SurfaceLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as TransactionScope<*>, p2 as Continuation<*>) as SurfaceLambda).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val surfaceState = secondRef as ExternalSurfaceState
                val coroutineSuspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope
                // Label 1 resumes after cancelAndJoin. Label 2 resumes after onSurface, and that
                // step only has to rethrow a failure.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    scope = firstRef as CoroutineScope
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = firstRef as CoroutineScope
                    // The previous job is cancelled and joined first, so its callback has finished
                    // before this surface's callback starts.
                    val job = surfaceState.job
                    if (job != null) {
                        firstRef = scope
                        label = 1
                        if (JobKt.cancelAndJoin(job, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                    }
                }
                val surfaceScope = `BaseAndroidExternalSurfaceState$dispatchSurfaceCreated$1$receiver$1`(surfaceState, scope)
                val onSurface = surfaceState.onSurface
                // With no onSurface callback set, the lambda ends without calling anything.
                if (onSurface != null) {
                    val surface = capturedRef as Surface
                    val width: Int = firstInt
                    val height: Int = secondInt
                    // The scope is not needed after the callback, so it is dropped before
                    // suspending.
                    firstRef = null
                    label = 2
                    if (onSurface.invoke(surfaceScope, surface, width, height, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit
            }

            1 -> {
                val iterations = firstInt
                val coroutineSuspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    // The frame call resumes with a Boolean. False means no further frame is
                    // needed, so the loop ends.
                    if (!(result.getOrThrow() as Boolean)) {
                        return Unit
                    }
                } else {
                    result.getOrThrow()
                }
                var frameResult: Any?
                do {
                    val behavior = firstRef as LottieCancellationBehavior
                    // Once the job is cancelled, OnIterationFinish stops at the fallback iteration.
                    val iteration = when (behavior) {
                        LottieCancellationBehavior.OnIterationFinish ->
                            if ((secondRef as Job).isActive) iterations else secondInt

                        else -> iterations
                    }
                    val animatableState = capturedRef as LottieAnimatableState
                    // The label is set before the frame call so that a suspended call resumes at
                    // the Boolean check.
                    label = 1
                    // Int.MAX_VALUE means an endless run, so the frame is awaited through the
                    // infinite animation policy instead of the plain frame clock.
                    frameResult = if (iteration == Int.MAX_VALUE) {
                        InfiniteAnimationPolicyKt.withInfiniteAnimationFrameNanos(
                            AnimationFrameLambda(animatableState, iteration, 0),
                            this,
                        )
                    } else {
                        MonotonicFrameClockKt.withFrameNanos(AnimationFrameLambda(animatableState, iteration, 1), this)
                    }
                    if (frameResult === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } while (frameResult as Boolean)
                return Unit
            }

            else -> {
                // Here secondInt holds the resume label and label holds the current table index.
                var coroutineSuspended = COROUTINE_SUSPENDED
                val tableCount: Int
                val tableNames: Array<String>
                val scope: TransactionScope<*>
                var index: Int
                if (secondInt != 0) {
                    if (secondInt != 1) {
                        if (secondInt != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        tableCount = firstInt
                        val savedIndex = label
                        tableNames = secondRef as Array<String>
                        scope = firstRef as TransactionScope<*>
                        result.getOrThrow()
                        index = savedIndex + 1
                    } else {
                        scope = firstRef as TransactionScope<*>
                        result.getOrThrow()
                        tableNames = capturedRef as Array<String>
                        tableCount = tableNames.size
                        index = 0
                    }
                } else {
                    result.getOrThrow()
                    scope = firstRef as TransactionScope<*>
                    firstRef = scope
                    secondInt = 1
                    if (TransactorKt.execSQL(scope, "PRAGMA defer_foreign_keys = TRUE", this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    tableNames = capturedRef as Array<String>
                    tableCount = tableNames.size
                    index = 0
                }
                while (true) {
                    if (index >= tableCount) {
                        coroutineSuspended = Unit
                        break
                    }
                    val statement = StringOutlines.concat('`', "DELETE FROM `", tableNames[index])
                    // All loop state is saved before each DELETE, because a suspended call resumes
                    // through secondInt 2 with label plus one.
                    firstRef = scope
                    secondRef = tableNames
                    label = index
                    firstInt = tableCount
                    secondInt = 2
                    if (TransactorKt.execSQL(scope, statement, this) === coroutineSuspended) {
                        // On suspension, coroutineSuspended still holds the marker, so it is what
                        // gets returned below.
                        break
                    }
                    index++
                }
                return coroutineSuspended
            }
        }
    }
}
