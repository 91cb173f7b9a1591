/*
 * Suspends on awaitConstraintsNotMet for the captured tracker and work spec, then acts on the
 * reason it delivers. The label field is the resume point. Label 0 starts the wait, and label 1
 * picks up the reason that arrives on resume. Any other label throws, which covers a resume before
 * invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.awaitConstraintsNotMet
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Waits until the constraints are no longer met, stores the result and cancels the future.
class ConstraintsNotMetCoroutine(@JvmField val tracker: WorkConstraintsTracker,
		@JvmField val workSpec: WorkSpec,
		@JvmField val reasonHolder: AtomicInteger,
		@JvmField val future: ListenableFuture<*>,
		completion: Continuation<Unit>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?>
{
	/**
	 * 0 before the first run, 1 once the wait has been started.
	 */
	@JvmField var label: Int = 0

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
		ConstraintsNotMetCoroutine(tracker, workSpec, reasonHolder, future, completion as Continuation<Unit>)

	override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
		(create(p1, p2) as ConstraintsNotMetCoroutine).invokeSuspend(Result.success(Unit))

	override fun invokeSuspend(result: Result<Any?>): Any?
	{
		val suspended = COROUTINE_SUSPENDED
		val reason: Any?

		when (this.label)
		{
			0 -> {
				result.getOrThrow()
				// This is set before the call so that a later resume enters branch 1 instead of
				// starting a second wait.
				this.label = 1
				reason = awaitConstraintsNotMet(tracker, workSpec, this)
				// The sentinel means the wait is still pending. Returning it hands control back,
				// and the reason arrives later through result.
				if (reason === suspended)
				{
					return suspended
				}
			}
			1 -> reason = result.getOrThrow()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		// The holder is written before the cancel, so it already holds the reason when the future
		// is cancelled. A reason that is not a Number throws ClassCastException here.
		reasonHolder.set((reason as Number).toInt())
		future.cancel(true)
		return Unit
	}
}
