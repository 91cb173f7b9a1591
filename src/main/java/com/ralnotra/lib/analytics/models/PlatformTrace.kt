package com.ralnotra.lib.analytics.models

/**
 * Interface representing a platform-specific trace used for performance monitoring.
 *
 * This abstraction allows for adding custom attributes during trace execution
 * and provides a method to stop the trace when the operation is complete.
 */
interface PlatformTrace {

    /**
     * Adds a string attribute to the trace with the specified key and value.
     *
     * @param name The name of the attribute.
     * @param value The string value of the attribute.
     */
    fun putAttribute(name: String, value: String)

    /**
     * Adds a boolean attribute to the trace with the specified key and value.
     *
     * @param name The name of the attribute.
     * @param value The boolean value of the attribute.
     */
    fun putAttribute(name: String, value: Boolean)

    /**
     * Stops the trace, marking the end of monitoring.
     *
     * Once stopped, no further attributes should be added to the trace.
     */
    fun stop()
}
