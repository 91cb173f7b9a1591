package com.ralnotra.mobileapp.util.extensions

import android.os.Bundle
import timber.log.Timber

/**
 * Extension function to retrieve a String value from a Map<String, Any> by its key.
 *
 * @param value The key whose value is to be retrieved.
 * @return The String representation of the value associated with the given key, or null if the key doesn't exist.
 */
fun Map<String, Any>.getString(value: String): String? = this[value]?.toString()

/**
 * Converts a Map<String, Any?> to an Android Bundle object; null values are skipped like the
 * other unsupported ones.
 * @return The Android Bundle object equivalent of the original map.
 */
fun Map<String, Any?>.toBundle(): Bundle {
    // Values of other types are only logged and skipped, so the bundle may hold fewer keys than
    // the map.
    return Bundle().apply {
        forEach { (key, value) ->
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
                is Map<*, *> -> putBundle(key, (value as Map<String, Any>).toBundle())
                is ArrayList<*> -> putParcelableArray(key, (value.filterIsInstance<Map<String, Any>>()
                    .map { it.toBundle() }.toTypedArray()))
                else -> Timber.d("Unsupported value type for key: $key, value: $value")
            }
        }
    }
}
