/*
 * Wraps the mParticle SDK behind the analytics provider interface. initialize builds options from
 * the build configuration and starts the SDK. Every other method reaches the SDK through
 * MParticle.getInstance() and ?. chains, which drop the call when there is no instance, identity
 * API or current user. Events and screens are built as MPEvent objects from a name and string
 * attributes. stop resets the SDK with the same stored context that start was given.
 */
package com.ralnotra.mobileapp.providers.analytics

import android.content.Context
import com.ralnotra.lib.analytics.providers.MParticleAnalyticsProvider
import com.ralnotra.lib.analytics.providers.MParticleEventType
import com.ralnotra.lib.analytics.providers.UserIdentityType
import com.ralnotra.mobileapp.BuildConfig
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticle.Environment
import com.mparticle.MParticle.EventType
import com.mparticle.MParticleOptions
import com.mparticle.identity.IdentityApiRequest
import com.mparticle.networking.NetworkOptions
import timber.log.Timber

class MParticleAnalyticsProviderImpl(
    private val context: Context
) : MParticleAnalyticsProvider {

    /**
     * Adds by to the numeric attribute key on the current user, and does nothing if any link of
     * the chain is null.
     */
    override fun incrementUserAttribute(key: String, by: Int) {
        MParticle.getInstance()?.Identity()?.currentUser?.incrementUserAttribute(key, by)
    }

    override fun initialize(key: String, secret: String) {
        val networkOptions = NetworkOptions.builder()
        // Pinning is turned off in development only when the debug flag is set, and other builds
        // keep the default network options.
        if (BuildConfig.isDebugMode) {
            networkOptions.setPinningDisabledInDevelopment(true)
        }

        // The match is exact and case-sensitive, so "preview" reports to Development while
        // "release" or any unlisted type reports to Production.
        val stagingBuildTypes = setOf("debug", "develop", "wip", "preview", "debugPreview")
        val isStaging = stagingBuildTypes.contains(BuildConfig.BUILD_TYPE)
        val environment = if (isStaging) Environment.Development else Environment.Production

        val options = MParticleOptions.builder(context)
            .environment(environment)
            .credentials(key, secret)
            .networkOptions(networkOptions.build())
            .build()

        MParticle.start(options)
    }

    override fun logEvent(name: String, type: MParticleEventType, attributes: Map<String, String>) {
        // The when is used as a value with no else branch, so the code will not compile unless
        // every MParticleEventType maps to an SDK EventType. Each type maps to the SDK type of the
        // same name.
        val eventType = when (type) {
            MParticleEventType.Navigation -> EventType.Navigation
            MParticleEventType.Location -> EventType.Location
            MParticleEventType.Search -> EventType.Search
            MParticleEventType.Transaction -> EventType.Transaction
            MParticleEventType.UserContent -> EventType.UserContent
            MParticleEventType.UserPreference -> EventType.UserPreference
            MParticleEventType.Social -> EventType.Social
            MParticleEventType.Other -> EventType.Other
        }

        val event = MPEvent.Builder(name, eventType)
            .customAttributes(attributes)
            .build()

        MParticle.getInstance()?.logEvent(event)
    }

    /**
     * Screens are built with a name only, so the builder's default event type applies, and they
     * are sent through logScreen rather than logEvent.
     */
    override fun logScreen(name: String, attributes: Map<String, String>) {
        val event = MPEvent.Builder(name)
            .customAttributes(attributes)
            .build()

        MParticle.getInstance()?.logScreen(event)
    }

    /**
     * Starts from an empty request, so only identities in the map are sent, and an empty map logs
     * in with none. Any Exception is logged with Timber and not rethrown.
     */
    override fun loginUser(userIdentities: Map<UserIdentityType, String>) {
        try {
            val identityRequest = IdentityApiRequest.withEmptyUser()
            for ((type, value) in userIdentities) {
                when (type) {
                    // HashedGcid is the only type handled. The served mParticle SDK (5.11.2) has
                    // identity types up to Other4, so it is sent as Other4.
                    UserIdentityType.HashedGcid -> identityRequest.userIdentity(
                        MParticle.IdentityType.Other4,
                        value
                    )
                }
            }

            MParticle.getInstance()?.Identity()?.login(identityRequest.build())
        } catch (e: Exception) {
            Timber.e(e, "mParticle loginUser failed")
        }
    }

    override fun logoutUser() {
        try {
            MParticle.getInstance()?.Identity()?.logout()
        } catch (e: Exception) {
            Timber.e(e, "mParticle logoutUser failed")
        }
    }

    override fun removeUserAttribute(key: String) {
        MParticle.getInstance()?.Identity()?.currentUser?.removeUserAttribute(key)
    }

    override fun setUserAttribute(key: String, value: String) {
        MParticle.getInstance()?.Identity()?.currentUser?.setUserAttribute(key, value)
    }

    /**
     * Declared suspend for the interface, but the reset runs directly on the calling thread.
     */
    override suspend fun stop() {
        MParticle.reset(context)
    }
}
