/*
 * Reads and writes one string preference through a Settings store, returning defaultValue when the
 * key holds nothing and overwriting the stored value on write.
 */
package com

import com.russhwolf.settings.Settings

class SettingsStringEntry(
    val settings: Settings,
    key: String?,
    val defaultValue: String
) : Preference2<String>(key, 4) {
    override fun readValue(key: String): String {
        return settings.getString(key = key, defaultValue = defaultValue)
    }

    override fun writeValue(key: String, value: String) {
        settings.putString(key = key, value = value)
    }
}
