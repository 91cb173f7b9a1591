/*
 * Wraps LegacyTokenHelper around the preferences from prefManager, so callers read and write the
 * legacy current and device tokens without handling preferences themselves.
 */
package mcdonalds.dataprovider.me.auth

import mcdonalds.dataprovider.renridex.MEPrefManager

class LegacyPlexureTokenHelper(private val prefManager: MEPrefManager) {
    /**
     * Read afresh from preferences on every access; nothing is cached.
     */
    val legacyCurrentToken: String?
        get() = LegacyTokenHelper.getLegacyCurrentToken(prefManager.plexurePrefs())

    val legacyDeviceToken: String?
        get() = LegacyTokenHelper.getLegacyDeviceToken(prefManager.plexurePrefs())

    fun storeDeviceTokenAsCurrent() {
        // When no device token is stored, this writes null and so clears the current token.
        storeLegacyCurrentToken(legacyDeviceToken)
    }

    fun storeLegacyCurrentToken(token: String?) {
        LegacyTokenHelper.putLegacyCurrentToken(prefManager.plexurePrefs(), token)
    }

    fun storeLegacyDeviceToken(token: String?) {
        val prefs = prefManager.plexurePrefs()
        LegacyTokenHelper.putLegacyDeviceToken(prefs, token)
        // Seeds the current token only when none is stored yet; an existing one is kept.
        if (legacyCurrentToken == null) {
            LegacyTokenHelper.putLegacyCurrentToken(prefs, token)
        }
    }
}
