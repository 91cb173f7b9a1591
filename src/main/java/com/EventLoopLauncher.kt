/*
 * Runnable that launches a block on the event loop's coroutine scope and records the resulting Job
 * in job. It does nothing if cancelled was already set when it runs. The id and mode are carried
 * as fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import app.cash.zipline.internal.CoroutineEventLoop
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EventLoopLauncher(
  @JvmField val eventLoop: CoroutineEventLoop,
  @JvmField val id: Int,
  @JvmField val mode: Int,
) : Runnable {
  @JvmField
  var cancelled: Boolean = false

  @JvmField
  var job: Job? = null

  override fun run() {
    // Checked when run, so a cancellation set after scheduling but before execution launches
    // nothing.
    if (cancelled) return

    val eventLoop = this.eventLoop
    // UNDISPATCHED runs the block right away on the current thread up to its first suspension,
    // instead of queuing it.
    this.job =
      eventLoop.b.launch(
        start = CoroutineStart.UNDISPATCHED,
        block = LaunchedJobLambda(this, eventLoop, null, 13),
      )
  }
}
