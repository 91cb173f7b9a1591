/*
 * Wraps a coroutine Job and delegates every Job member to it; close cancels the Job with the
 * reason "Closed".
 */
package app.gmal.mop.util

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job

class CloseableJob(private val job: Job) : Job by job, Closeable {
    override fun close() {
        job.cancel(CancellationException("Closed", null))
    }
}
