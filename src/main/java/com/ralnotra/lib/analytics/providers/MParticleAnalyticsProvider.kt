/*
 * Declares the mParticle calls: initialize with key and secret, log events and screens, log users
 * in and out, edit user attributes, and stop.
 */
package com.ralnotra.lib.analytics.providers

interface MParticleAnalyticsProvider {
    fun initialize(key: String, secret: String)
    fun logEvent(name: String, type: MParticleEventType, attributes: Map<String, String>)
    fun logScreen(name: String, attributes: Map<String, String>)
    /**
     * Identities are keyed by UserIdentityType, whose only entry is HashedGcid.
     */
    fun loginUser(userIdentities: Map<UserIdentityType, String>)
    fun logoutUser()
    fun setUserAttribute(key: String, value: String)
    fun removeUserAttribute(key: String)
    fun incrementUserAttribute(key: String, by: Int)
    suspend fun stop()
}
