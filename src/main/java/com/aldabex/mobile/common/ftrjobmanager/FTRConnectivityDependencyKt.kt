/*
 * A builder extension that makes a job wait for connectivity before it runs. The timeout key is
 * always stored, and a null value means the wait has no limit.
 */
@file:JvmName("FTRConnectivityDependencyKt")

package com.aldabex.mobile.common.ftrjobmanager

fun <T> FTRJobOptions.Builder<T>.setRequireConnectivity(timeout: Long? = null): FTRJobOptions.Builder<T> {
    addDependencyRequirement(
        FTRJobOptions.DependencyRequirement(
            dependencyIdentifier = FTRConnectivityDependency.IDENTIFIER,
            options = mapOf(
                FTRConnectivityDependency.TIMEOUT_CONFIG_KEY to timeout
            )
        )
    )

    return this
}
