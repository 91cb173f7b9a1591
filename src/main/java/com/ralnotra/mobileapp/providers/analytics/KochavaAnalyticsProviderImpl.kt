/*
 * Sends deep-link and named custom events through the Kochava Measurement SDK, and starts or shuts
 * down its shared instance with the held context.
 */
package com.ralnotra.mobileapp.providers.analytics

import android.content.Context
import com.kochava.measurement.base.Measurement
import com.kochava.measurement.base.events.Event
import com.kochava.measurement.base.events.EventType
import com.ralnotra.lib.analytics.providers.KochavaAnalyticsProvider

class KochavaAnalyticsProviderImpl(
    val context: Context
) : KochavaAnalyticsProvider {

    override fun logDeepLink(uri: String) {
        Event.buildWithEventType(EventType.DEEPLINK).setUri(uri).send()
    }

    override fun sendEvent(name: String, keys: Map<String, String>) {
        val event = Event
            .buildWithEventName(name)

        // All pairs are set on the same event before the single send below; an empty map sends
        // just the name.
        keys.forEach { (key, value) ->
            event
                .setCustomStringValue(key, value)
        }

        event.send()
    }

    override fun shutdown() {
        Measurement.getInstance().shutdown(context, true)
    }

    override fun startWithAppGuid(guid: String) {
        Measurement.getInstance()
            .startWithAppGuid(context, guid)
    }
}
