/*
 * Runs one Ktor client request inside a new supervisor job whose parent is the request's execution
 * context, and ties that job to the client's engine job. The job becomes the request's execution
 * context before block runs. If block throws, the job fails with that error and the error is
 * rethrown; in every case the job is completed afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.attachToClientEngineJob
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Ktor ClientPluginBuilder step: runs each request in its own supervisor job. */
internal suspend fun ClientPluginBuilder<*>.runInJob(
    requestBuilder: HttpRequestBuilder,
    block: suspend () -> Unit,
) {
    val job: CompletableJob = SupervisorJob(requestBuilder.executionContext)
    // Throws if the client's coroutine context holds no Job.
    val parentJob = client.coroutineContext[Job]!!
    job.attachToClientEngineJob(parentJob)
    try {
        requestBuilder.executionContext = job
        return block()
    } catch (e: Throwable) {
        job.completeExceptionally(e)
        throw e
    } finally {
        job.complete()
    }
}
