/*
 * A single shared manager runs jobs either directly or through FTRJob, depending on isEnabled, and
 * keeps a registry of Dependable objects keyed by identifier. launch runs inside the options' own
 * coroutine scope and reports through optional callbacks, while async suspends and returns a
 * Result. The registry starts with the connectivity and foreground-state dependencies, and
 * FTRJobOptions.Builder.build reads it, so a dependency must be loaded before options that require
 * it are built while the manager is enabled.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ResultCallback
import kotlinx.coroutines.launch

class FTRJobManager {

    companion object {
        const val TAG = "FTRJobManager"
        private val sharedInstance = FTRJobManager()
        @JvmStatic
        val instance: FTRJobManager get() = sharedInstance
    }

    var isEnabled = false
    private val dependencyMap = mutableMapOf<String, Dependable>()

    constructor() {
        loadDependency(FTRConnectivityDependency())
        loadDependency(FTRForegroundStateDependency())
    }

    @JvmOverloads
    fun <T> launch(options: FTRJobOptions<T>, onFailure: ResultCallback<Throwable>? = null, onSuccess: ResultCallback<T>? = null) {
        options.coroutineScope.launch {
            // When disabled, the executable runs once with no job wrapper, and an exception thrown
            // by onSuccess is also caught and passed to onFailure.
            if (isEnabled.not()) {
                runCatching {
                    val result = options.executable()
                    onSuccess?.invoke(result)
                }.onFailure {
                    onFailure?.invoke(it)
                }
            } else {
                val job = FTRJob<T>(options.asConfigMap())
                runCatching {
                    val result = job.async().getOrThrow()
                    onSuccess?.invoke(result)
                }.onFailure {
                    onFailure?.invoke(it)
                }
            }
        }
    }

    suspend fun <T> async(options: JobOptions): Result<T> {
        val outcome = runCatching {
            val job = FTRJob<T>(options.asConfigMap())
            job.async()
        }
        // Flatten: a thrown error becomes a failed result, otherwise the job's own result is returned
        return outcome.getOrElse { Result.failure(it) }
    }

    /**
     * Returns a copy, so callers cannot change the registry through it.
     */
    fun dependencies(): Map<String, Dependable> = dependencyMap.toMap()

    fun loadDependency(dependency: Dependable) {
        dependencyMap[dependency.identifier] = dependency
    }

    fun unloadDependency(dependency: Dependable) {
        dependencyMap.remove(dependency.identifier)
    }
}
