/*
 * Stores each token encrypted in a Portunus store under a short tag and reads it back decrypted.
 * Every getter and putter goes through getStr or putStr, which use meCryptoPrefs. The lazy
 * initializer of meCryptoPrefs first runs a one-time migration: it copies the legacy tokens and
 * refresh tokens out of the plain prefs, sets a cleartext flag, then deletes the plain keys.
 */
package mcdonalds.dataprovider.me.auth

import mcdonalds.dataprovider.crypto.Portunus
import mcdonalds.dataprovider.renridex.MEPrefManager

class TokenPrefsWrapperPortunus(prefManager: MEPrefManager) : TokenPrefsWrapper {

    /**
     * Only migrateToCryptoPrefs reads these plain prefs, so they are opened only when a migration
     * runs.
     */
    private val mePrefs by lazy {
        prefManager.mePrefs()
    }

    // Migrates the plain tokens into the encrypted prefs on first access
    private val meCryptoPrefs by lazy {
        val cryptoPrefs = prefManager.meEncryptedPrefs()

        // Once migration has set this flag to true, later wrappers over the same store skip the
        // copy.
        if (!cryptoPrefs.getBooleanClearText("ppimte", false)) {
            migrateToCryptoPrefs(cryptoPrefs)
        }

        cryptoPrefs
    }

    override val deviceToken: String?
        get() = getStr("ppdt")

    override val deviceRefreshToken: String?
        get() = getStr("ppdrt")

    override val consumerToken: String?
        get() = getStr("ppct")

    override val consumerRefreshToken: String?
        get() = getStr("ppcrt")

    override val activityToken: String?
        get() = getStr("ppat")

    override val activityRefreshToken: String?
        get() = getStr("ppart")

    override val legacyCurrentToken: String?
        get() = getStr("plct")

    override val legacyDeviceToken: String?
        get() = getStr("pldt")

    override fun putDeviceToken(value: String?) {
        putStr("ppdt", value)
    }

    override fun putDeviceRefreshToken(value: String?) {
        putStr("ppdrt", value)
    }

    override fun putConsumerToken(value: String?) {
        putStr("ppct", value)
    }

    override fun putConsumerRefreshToken(value: String?) {
        putStr("ppcrt", value)
    }

    override fun putActivityToken(value: String?) {
        putStr("ppat", value)
    }

    override fun putActivityRefreshToken(value: String?) {
        putStr("ppart", value)
    }

    override fun putLegacyCurrentToken(value: String?) {
        putStr("plct", value)
    }

    override fun putLegacyDeviceToken(value: String?) {
        putStr("pldt", value)
    }

    /**
     * The first read or write of any token triggers the lazy migration in meCryptoPrefs.
     */
    private fun getStr(tag: String): String? {
        return meCryptoPrefs.getStringDecrypted(tag)
    }

    private fun putStr(tag: String, value: String?) {
        meCryptoPrefs.putStringEncrypted(tag, value)
    }

    private fun migrateToCryptoPrefs(portunus: Portunus) {
        val currentToken = LegacyTokenHelper.getLegacyCurrentToken(mePrefs)
        val deviceToken = LegacyTokenHelper.getLegacyDeviceToken(mePrefs)

        val activityRefreshToken = mePrefs.getActivityRefreshTokenString()
        val consumerRefreshToken = mePrefs.getConsumerRefreshTokenString()
        val deviceRefreshToken = mePrefs.getDeviceRefreshTokenString()

        // Writes through the SharedPreferences view rather than putStr, because putStr would touch
        // meCryptoPrefs while its lazy initializer is still running.
        portunus.asSharedPreferences().edit().run {
            putString("plct", currentToken)
            putString("pldt", deviceToken)
            putString("ppart", activityRefreshToken)
            putString("ppcrt", consumerRefreshToken)
            putString("ppdrt", deviceRefreshToken)
            commit()
        }

        // The flag is set only after the copy, so an exception before this point leaves it false
        // and the migration runs again.
        portunus.putBooleanClearText("ppimte", true)

        // The plain keys are removed last, so they still exist if any earlier step throws.
        mePrefs.run {
            edit().run {
                remove("DEVICE_TOKEN")
                remove("CURRENT_TOKEN")
                remove("PREF_ACTIVITY_REFRESH_TOKEN")
                remove("PREF_CONSUMER_REFRESH_TOKEN")
                remove("PREF_DEVICE_REFRESH_TOKEN")
                apply()
            }
        }
    }

    companion object
}
