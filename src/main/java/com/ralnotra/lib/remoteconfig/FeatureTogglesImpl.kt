/*
 * Decides whether a feature is on, preferring a fixed local map and falling back to a remote
 * config boolean. It also runs a code block only when its feature is on and returns the outcome as
 * a Result.
 */
package com.ralnotra.lib.remoteconfig

import com.ralnotra.core.CodeBlockCalledForDisabledFeature
import com.ralnotra.core.FeatureToggle
import com.ralnotra.core.FeatureToggles
import io.github.aakira.napier.Napier
import kotlin.coroutines.cancellation.CancellationException

public class FeatureTogglesImpl(
    private val remoteConfig: RemoteConfig,
    private val features: Map<FeatureToggle, Boolean>,
) : FeatureToggles {

    override fun isFeatureEnabled(feature: FeatureToggle): Boolean {
        val local = features[feature]
        // A local entry always wins: a map value of false disables the feature even when the
        // remote flag is true.
        if (local != null) return local
        // With no local entry and no remote key, the feature is off.
        val remoteKey = feature.remoteConfigValue ?: return false
        return remoteConfig.getBoolean(remoteKey)
    }

    override suspend fun <T> runIf(
        feature: FeatureToggle,
        label: String,
        block: suspend () -> T,
    ): Result<T> {
        // When the feature is disabled, the block is never invoked and the caller gets a
        // CodeBlockCalledForDisabledFeature failure.
        if (!isFeatureEnabled(feature)) {
            Napier.d("Guarded block [$label] skipped for [${feature.name}]")
            return Result.failure(CodeBlockCalledForDisabledFeature(feature))
        }
        Napier.d("Guarded block [$label] successfully called for [${feature.name}]")

        // Any other Exception becomes a failure and is not rethrown; CancellationException and
        // Errors still propagate.
        return try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
