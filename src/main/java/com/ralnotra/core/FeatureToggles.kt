/*
 * Contract to query a FeatureToggle and run suspend code behind one, returning Result.
 */
package com.ralnotra.core

interface FeatureToggles {
    fun isFeatureEnabled(feature: FeatureToggle): Boolean
    suspend fun <T> runIf(
        feature: FeatureToggle,
        label: String,
        block: suspend () -> T,
    ): Result<T>
}
