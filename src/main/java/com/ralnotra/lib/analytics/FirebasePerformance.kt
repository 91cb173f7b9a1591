/*
 * Declares starting named traces, which may yield no trace, and setting default attributes from a
 * typed value or a Boolean.
 */
package com.ralnotra.lib.analytics

import com.ralnotra.lib.analytics.models.PlatformTrace

interface FirebasePerformance {
    fun startTrace(traceName: PerformanceTraceName): PlatformTrace?

    fun setDefaultAttribute(name: PerformanceAttribute, value: PerformanceAttributeValue)

    fun setDefaultAttribute(name: PerformanceAttribute, value: Boolean)
}
