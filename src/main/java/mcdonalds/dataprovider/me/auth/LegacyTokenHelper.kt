/*
 * Keeps each token under its own fixed key, CURRENT_TOKEN or DEVICE_TOKEN. Every put opens and
 * applies its own editor, and every get returns null when the key is absent.
 */
package mcdonalds.dataprovider.me.auth

import android.content.SharedPreferences

/**
 * Reads and writes the legacy current and device tokens in shared preferences.
 */
object LegacyTokenHelper {
    fun putLegacyCurrentToken(prefs: SharedPreferences, value: String?) {
        // A null value removes the key. apply updates memory at once and writes to disk in the
        // background.
        with(prefs.edit()) {
            putString(
                    "CURRENT_TOKEN",
                    value
            )
            apply()
        }
    }

    fun getLegacyCurrentToken(prefs: SharedPreferences): String? =
            prefs.getString("CURRENT_TOKEN", null)

    fun getLegacyDeviceToken(prefs: SharedPreferences): String? =
            prefs.getString("DEVICE_TOKEN", null)

    fun putLegacyDeviceToken(prefs: SharedPreferences, value: String?) {
        with(prefs.edit()) {
            putString(
                    "DEVICE_TOKEN",
                    value
            )
            apply()
        }
    }
}
