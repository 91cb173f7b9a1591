/*
 * Acts as a completion callback that takes an optional Throwable and settles the given job
 * according to mode. Modes 0 and 1 complete the job. Mode 2 logs a trace, then cancels the job
 * with the cause or completes it when there is none. Any other mode cancels the job.
 */
package com

import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.websocket.PingPongKt

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel

class JobCancellationHandler (
		private val job: CompletableJob, private val mode: Int) :
    Function1<Throwable?, Unit> {

	override fun invoke(cause: Throwable?) {
		when (mode) {
			0 -> job.complete()
			1 -> job.complete()
			2 -> {
				if (cause != null) {
					HttpRequestLifecycleKt.a.trace("Cancelling request because engine Job failed with error: $cause")
					// The engine's error is passed on as the cancellation cause, together with the
					// "Engine failed" message.
					job.cancel("Engine failed", cause)
				} else {
					HttpRequestLifecycleKt.a.trace("Cancelling request because engine Job completed")
					job.complete()
				}
			}

			else -> {
				PingPongKt.a
				job.cancel()
			}
		}
	}
}
