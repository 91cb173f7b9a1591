package com.ralnotra.lib.analytics

/**
 * Defines an interface for values associated with analytics parameters.
 */
interface AnalyticsParameterValue {
    /**
     * The string representation of the value for an analytics parameter.
     */
    val value: String
}
