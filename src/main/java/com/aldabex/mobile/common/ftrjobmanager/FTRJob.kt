/*
 * Runs one job built from a config map. It awaits each registered dependency that the job names,
 * then runs the executable, retrying each step with doubling delays, and logs any final failure.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.SDKLogger
import kotlinx.coroutines.delay

/**
 * Each property reads the config entry keyed by its own name, so a missing key throws on first
 * access.
 */
internal class FTRJob<T>(config: Map<String, Any?>) {
    val tag: String by config
    val executable: Suspendable<T> by config
    val retryCount: Int by config
    val dependenciesRequirements: Map<String, FTRJobOptions.DependencyRequirement> by config

    /**
     * Tries the task once, then up to retryCount more times. With retryCount 2 it waits 2 s, then
     * 4 s, and rethrows the third failure.
     */
    private suspend fun <R> doWithRetry(
        currentRetry: Int = 0, delayTime: Long = 2, task: suspend () -> R
    ): R {
        try {
            return task()
        } catch (e: Throwable) {
            if (currentRetry >= retryCount) {
                throw e
            }

            // Exponential backoff, delayTime is in seconds
            delay(1000L * delayTime)

            return doWithRetry(
                currentRetry = currentRetry + 1,
                delayTime = delayTime * 2,
                task = task
            )
        }
    }

    suspend fun async(): Result<T> {
        val result = runCatching {
            for (dependable in FTRJobManager.getInstance().dependencies().values) {
                dependenciesRequirements[dependable.identifier]?.let { dependencyRequirement ->
                    doWithRetry {
                        // check turns a false result into an IllegalStateException, so an unmet
                        // dependency is retried just like a thrown error.
                        check(dependable.isSatisfied(dependencyRequirement.options))
                    }
                }
            }

            return@runCatching doWithRetry {
                executable.suspendableExecutable()
            }
        }

        result.exceptionOrNull()?.let { error ->
            SDKLogger.e("FTRJobManager", "task $tag error occurred: $error", error, true)
            return Result.failure(error)
        }

        return result
    }
}
