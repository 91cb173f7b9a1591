/*
 * Bridges RxJava 2 scheduling onto a Kotlin coroutine dispatcher. Direct tasks run in a scope
 * built from one SupervisorJob plus the dispatcher. Each worker is created with that same job, the
 * dispatcher and the next number from an atomic counter. The shared job is what shutdown cancels.
 */
package com

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.scheduleTask

class DispatcherScheduler(private val dispatcher: CoroutineDispatcher) : Scheduler() {
  /**
   * A SupervisorJob keeps one failing child from cancelling the others.
   */
  private val job = SupervisorJob()

  private val scope: CoroutineScope = CoroutineScope(job + dispatcher)

  @Volatile
  private var `workerCounter$volatile` = 1L

  override fun createWorker(): Worker = DispatcherWorker(workerCounterUpdater.getAndIncrement(this),
      dispatcher, job)

  override fun scheduleDirect(
    run: Runnable,
    delay: Long,
    unit: TimeUnit
  ): Disposable = scope.scheduleTask(run, unit.toMillis(delay)) { task ->
    Runnable { scope.launch { task.run() } }
  }

  override fun shutdown() = job.cancel()

  override fun toString(): String = dispatcher.toString()

  companion object {
    /**
     * Atomic updater for the worker counter, which numbers the created workers
     */
    private val workerCounterUpdater =
      AtomicLongFieldUpdater.newUpdater(DispatcherScheduler::class.java,
          "workerCounter\$volatile")
  }
}
