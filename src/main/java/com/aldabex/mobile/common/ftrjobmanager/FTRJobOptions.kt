/*
 * Job options are assembled by a Builder and handed to FTRJob as a ConfigMap. build gives the job
 * a random UUID tag when none is set and requires an executable. Only while the manager is enabled
 * does it check each dependency requirement against the manager's registry; otherwise the options
 * carry no retry errors and no requirements.
 */
package com.aldabex.mobile.common.ftrjobmanager

import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class FTRJobOptions<T> private constructor(
    override val tag: String,
    val executable: Suspendable<T>,
    val coroutineScope: CoroutineScope,
    private val retryCount: Int,
    private val retryErrors: Set<Throwable>,
    private val dependencyRequirements: Map<String, Any?>
) : JobOptions {

    class Builder<T> : JobOptions.Builder<T> {

        companion object {
            const val TAG_CONFIG_KEY = "tag"
            const val TASK_BLOCK_CONFIG_KEY = "executable"
            const val RETRY_COUNT_CONFIG_KEY = "retryCount"
            const val RETRY_ERRORS_CONFIG_KEY = "retryErrors"
            const val DEPENDENCIES_CONFIG_KEY = "dependenciesRequirements"
        }

        private var tag: String? = null
        private var executable: Suspendable<T>? = null
        /**
         * Defaults to 1 when setRetryCount is never called, and the value is passed through
         * unchanged.
         */
        private var retryCount = 1
        private val retryErrors = mutableSetOf<Throwable>()
        private val dependencyRequirements = mutableMapOf<String, DependencyRequirement>()

        override fun setTag(tag: String) = apply {
            this.tag = tag
        }

        override fun setExecutable(executable: () -> T) = apply {
            this.executable = Suspendable<T> {
                executable()
            }
        }

        override fun setSuspendedExecutable(executable: suspend () -> T) = apply {
            this.executable = Suspendable<T> {
                executable()
            }
        }

        override fun setRetryCount(retryCount: Int) = apply {
            this.retryCount = retryCount
        }

        /**
         * A requirement whose identifier is already present replaces the earlier one, and unlike
         * the other setters this returns nothing, so it cannot be chained.
         */
        override fun addDependencyRequirement(dependencyRequirement: DependencyRequirement) {
            dependencyRequirements[dependencyRequirement.identifier] = dependencyRequirement
        }

        override fun removeDependencyRequirement(dependencyRequirement: DependencyRequirement) {
            dependencyRequirements.remove(dependencyRequirement.identifier)
        }

        @Throws(FTRJobManagerError.MissingExecutable::class, FTRJobManagerError.UndefinedDependency::class)
        override fun build(coroutineScope: CoroutineScope): FTRJobOptions<T> {
           // An empty tag counts as missing, so a built job always has a non-empty tag, such as a
           // random UUID string.
           if(tag.isNullOrEmpty()) {
               tag = UUID.randomUUID().toString()
           }

           if(executable == null) {
               throw FTRJobManagerError.MissingExecutable(tag)
           }

            // The enabled flag is read at build time, so options built while disabled keep no
            // requirements even if the manager is enabled later.
            return if (FTRJobManager.instance.isEnabled) {
                // Every required dependency must be registered with the manager
                dependencyRequirements.forEach { (k, _) ->
                    if (!FTRJobManager.instance.dependencies().containsKey(k)) {
                        throw FTRJobManagerError.UndefinedDependency(k, tag)
                    }
                }

                // The non-null assertions hold because the steps above set the tag and rejected a
                // null executable.
                FTRJobOptions(
                    tag!!,
                    executable!!,
                    coroutineScope,
                    retryCount,
                    retryErrors,
                    dependencyRequirements
                )
            } else {
                FTRJobOptions<T>(
                    tag!!,
                    executable!!,
                    coroutineScope,
                    retryCount,
                    emptySet(),
                    emptyMap()
                )
            }
        }

    }

    /**
     * The keys repeat the Builder's config-key constants as literals, so renaming a key means
     * changing it in both places.
     */
    override fun asConfigMap(): ConfigMap = mapOf(
        "tag" to tag,
        "executable" to executable,
        "retryCount" to retryCount,
        "retryErrors" to retryErrors,
        "dependenciesRequirements" to dependencyRequirements
    )

    /**
     * options defaults to empty and is passed to Dependable.isSatisfied when the requirement is
     * checked.
     */
    data class DependencyRequirement constructor(
        val identifier: String,
        val options: ConfigMap = emptyMap()
    )
}
