/*
 * Reads and writes one Long setting under the given key, falling back to defaultValue when it is
 * absent.
 */
package com

import com.russhwolf.settings.Settings

public class LongSettingsEntry(public val settings: Settings, key: String, public val defaultValue: Long) : Preference2(key, 4) {
    public override fun readValue(key: String): Any? {
        return settings.getLong(key, defaultValue);
    }

    public override fun writeValue(key: String, value: Any?) {
        // Any Number is accepted and converted to Long, e.g. 2.9 becomes 2.
        settings.putLong(key, (value as Number).toLong());
    }
}
