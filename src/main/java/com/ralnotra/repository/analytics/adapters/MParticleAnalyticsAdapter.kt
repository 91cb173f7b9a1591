/*
 * Adds mParticle setup with a key and secret, user login and logout, and a suspending stop.
 */
package com.ralnotra.repository.analytics.adapters

interface MParticleAnalyticsAdapter : AnalyticsAdapter {
    fun initialize(key: String, secret: String)
    fun loginUser(userId: String)
    fun logoutUser()
    suspend fun stop()
}
