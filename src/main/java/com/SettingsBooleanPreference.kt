/*
 * Boolean preference backed by a Settings store: reads fall back to defaultValue when the key is
 * unset, and writes require a Boolean value.
 */
package com

import com.russhwolf.settings.Settings

class SettingsBooleanPreference(val settings: Settings, key: String, val defaultValue: Boolean) : Preference2(key, 4) {
    override fun getValue(key: String): Any = settings.getBoolean(key, defaultValue)

    override fun setValue(key: String, value: Any) {
        settings.putBoolean(key, value as Boolean)
    }
}
