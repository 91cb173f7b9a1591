/*
 * Binds a Double preference to a key in Settings. Reads fall back to the given default, and writes
 * store any Number as a Double.
 */
package com

import com.russhwolf.settings.Settings

class DoubleSetting(
    val settings: Settings,
    key: String,
    val defaultValue: Double
) : Preference2<Double>(key, 4) {
    override fun readValue(key: String): Any = settings.getDouble(key, defaultValue)
    override fun writeValue(key: String, value: Any?) {
        // The value must be a non-null Number, or the cast throws. An Int 3 is stored as 3.0.
        settings.putDouble(key, (value as Number).toDouble())
    }
}
