/*
 * Read the three refresh tokens from their plain SharedPreferences keys, returning null when a key
 * is absent; migrateToCryptoPrefs reads them before deleting those same keys.
 */
@file:JvmName("TokenPrefsWrapperKt")

package mcdonalds.dataprovider.me.auth

import android.content.SharedPreferences

fun SharedPreferences.getActivityRefreshTokenString(): String? =
        getString("PREF_ACTIVITY_REFRESH_TOKEN", null)

fun SharedPreferences.getConsumerRefreshTokenString(): String? =
        getString("PREF_CONSUMER_REFRESH_TOKEN", null)

fun SharedPreferences.getDeviceRefreshTokenString(): String? =
        getString("PREF_DEVICE_REFRESH_TOKEN", null)
