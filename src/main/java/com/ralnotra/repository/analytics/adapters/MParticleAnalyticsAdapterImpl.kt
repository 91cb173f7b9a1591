/*
 * Turns generic analytics events into mParticle screen views or custom events. The call is chosen
 * from routing keys in the event data, and those keys are removed before the rest is sent as text
 * attributes. A user property is removed, incremented or set, depending on the type of its value.
 */
package com.ralnotra.repository.analytics.adapters

import com.ralnotra.lib.analytics.providers.MParticleAnalyticsProvider
import com.ralnotra.lib.analytics.providers.MParticleEventType
import com.ralnotra.lib.analytics.providers.UserIdentityType

class MParticleAnalyticsAdapterImpl(val mParticleAnalyticsProvider: MParticleAnalyticsProvider) : MParticleAnalyticsAdapter {

    override fun initialize(key: String, secret: String) {
        mParticleAnalyticsProvider.initialize(key, secret)
    }

    /**
     * These are the keys and values that route an event: the data must carry event_type set to
     * screen_view or to custom_event.
     */
    object Consts {
        const val EVENT_TYPE = "event_type"
        const val EVENT_TYPE_SCREEN = "screen_view"
        const val SCREEN_NAME = "screen_name"
        const val EVENT_TYPE_CUSTOM = "custom_event"
        const val CUSTOM_EVENT_TYPE = "custom_event_type"
    }

    override fun logEvent(eventName: String, data: Map<String, Any?>) {
        // A screen view needs a String screen_name and ignores eventName. A custom event needs a
        // String custom_event_type, which MParticleEventType.from maps to a type. A missing or
        // non-String value at either key makes the cast throw.
        when (data[Consts.EVENT_TYPE]) {
            Consts.EVENT_TYPE_SCREEN -> {
                mParticleAnalyticsProvider.logScreen(
                    name = data[Consts.SCREEN_NAME] as String,
                    attributes = sanitizeAttributes(data)
                )
            }
            Consts.EVENT_TYPE_CUSTOM -> {
                mParticleAnalyticsProvider.logEvent(
                    name = eventName,
                    type = MParticleEventType.from(data[Consts.CUSTOM_EVENT_TYPE] as String),
                    attributes = sanitizeAttributes(data)
                )
            }
            else -> {
                // Any other or missing event_type throws, so the event is not silently dropped.
                throw IllegalArgumentException("Unknown event type $data")
            }
        }
    }

    override fun loginUser(userId: String) {
        mParticleAnalyticsProvider.loginUser(mapOf(UserIdentityType.HashedGcid to userId))
    }

    override fun logoutUser() {
        mParticleAnalyticsProvider.logoutUser()
    }

    override fun setUserProperty(key: String, value: Any?) {
        when {
            value == null -> mParticleAnalyticsProvider.removeUserAttribute(key)
            // A null value removes the attribute and an Int goes to incrementUserAttribute.
            // Anything else is stored through toString, so 2.5 is stored as "2.5".
            value is Int -> mParticleAnalyticsProvider.incrementUserAttribute(key, value)
            else -> mParticleAnalyticsProvider.setUserAttribute(key, value.toString())
        }
    }

    override suspend fun stop() {
        mParticleAnalyticsProvider.stop()
    }

    /**
     * For example, the data {event_type=custom_event, custom_event_type=x, item=null} becomes
     * {item="null"}, because null values are converted to text as well.
     */
    private companion object {
        /**
         * Drops the routing keys and stringifies the remaining values.
         */
        fun sanitizeAttributes(data: Map<String, Any?>): Map<String, String> =
            data.filter { it.key !in listOf(Consts.EVENT_TYPE, Consts.CUSTOM_EVENT_TYPE, Consts.SCREEN_NAME) }
                .mapValues { it.value.toString() }
    }
}
