package com.ralnotra.lib.analytics

import com.ralnotra.lib.analytics.utils.buildFirebaseAnalyticsPrimitive
import kotlinx.serialization.KSerializer

/**
 * Represents the data object of an analytics event.
 *
 * The event data is represented in a key-value relationship of [AnalyticsParameters] and Value.
 * As each parameter has associated values, the key structure will ensure type safety
 * */
class AnalyticsEventData {

    /**
     * LinkedHashMap keeps parameters in the order they were added. Setting an existing key again
     * replaces its value but keeps its original position.
     */
    internal val parameters: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Adds the parameter and its value to this event. Will be ignored when the serialized value is null.
     */
    fun <T : Any> param(key: AnalyticsParameters<T>, value: T, serializer: KSerializer<T>) {
        val parameterName = key.parameterName
        // When no primitive is built, the method returns before touching the map, so an earlier
        // value for this key stays in place.
        val primitive = buildFirebaseAnalyticsPrimitive(value, serializer) ?: return
        parameters[parameterName] = primitive
    }


    /**
     * Adds the parameter and its value to this event.
     */
    fun <T : AnalyticsParameterValue> param(key: AnalyticsParameters<T>, value: T) {
        // Stores the wrapper's string form, not the wrapper object itself.
        parameters[key.parameterName] = value.value
    }

    /**
     * Adds the parameter and its value to this event.
     */
    fun param(key: AnalyticsParameters<String>, value: String) {
        parameters[key.parameterName] = value
    }

    /**
     * Adds a parameter by its Firebase name, e.g. "item_id".
     */
    fun param(key: String, value: String) {
        parameters[key] = value
    }

    /**
     * Adds a number parameter by its Firebase name, e.g. "slide_count".
     */
    fun param(key: String, value: Long) {
        parameters[key] = value
    }

    /**
     * Adds the parameter and its value to this event.
     */
    fun param(key: AnalyticsParameters<Int>, value: Int) {
        parameters[key.parameterName] = value
    }

    /**
     * Adds the parameter and its value to this event.
     */
    fun param(key: AnalyticsParameters<Long>, value: Long) {
        parameters[key.parameterName] = value
    }

    /**
     * Adds the parameter and its value to this event.
     */
    fun param(key: AnalyticsParameters<Boolean>, value: Boolean) {
        parameters[key.parameterName] = value
    }
}
