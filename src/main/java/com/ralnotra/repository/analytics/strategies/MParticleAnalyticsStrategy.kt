/*
 * Adds setup with a key and secret, user login and logout, and stopping to MparticleAnalytics.
 */
package com.ralnotra.repository.analytics.strategies

import com.ralnotra.repository.analytics.generated.MparticleAnalytics

interface MParticleAnalyticsStrategy : MparticleAnalytics {

    fun initialize(key: String, secret: String)

    fun loginUser(userId: String)

    fun logoutUser()

    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun stop()
}
