/*
 * Keeps default attributes in a map and copies all of them onto each trace the provider starts.
 * Attributes set later therefore reach only traces started afterwards, not ones already running.
 */
package com.ralnotra.lib.analytics

import com.ralnotra.lib.analytics.models.PlatformTrace
import com.ralnotra.lib.analytics.providers.FirebasePerformanceProvider

internal class FirebasePerformanceImpl(
    private val firebasePerformanceProvider: FirebasePerformanceProvider
) : FirebasePerformance {
    /**
     * The map is keyed by attribute, so setting the same name a second time overwrites the first
     * value.
     */
    private val attributes = mutableMapOf<PerformanceAttribute, PerformanceAttributeValue>()

    /**
     * When the provider returns null, no attributes are applied and null is returned to the
     * caller.
     */
    override fun startTrace(traceName: PerformanceTraceName): PlatformTrace? = firebasePerformanceProvider.startTrace(
        name = traceName.value
    )?.also { platformTrace ->
        attributes.forEach { (name, value) ->
            platformTrace.putAttribute(name.value, value.value)
        }
    }

    override fun setDefaultAttribute(name: PerformanceAttribute, value: PerformanceAttributeValue) {
        attributes[name] = value
    }

    override fun setDefaultAttribute(name: PerformanceAttribute, value: Boolean) {
        setDefaultAttribute(name, PerformanceAttributeValue(value))
    }
}
