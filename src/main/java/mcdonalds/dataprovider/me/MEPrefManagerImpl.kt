/*
 * Stores an app-install flag, the last startup time and a session header in a private preferences
 * file, and opens every file by name through the application context on each call. Writes go
 * through an editor committed with apply(), so they return before the data reaches disk. For the
 * install flag and the startup time, a read that finds only the default in the ME file falls back
 * to the file named by PLEXURE_PREFERENCES. Encrypted access is a Portunus wrapper over a separate
 * file.
 */
package mcdonalds.dataprovider.me

import android.content.Context
import android.content.SharedPreferences
import mcdonalds.dataprovider.crypto.Portunus
import mcdonalds.dataprovider.renridex.MEPrefManager

/**
 * Preferences manager implementation for ME
 */
class MEPrefManagerImpl(private val applicationContext: Context) : MEPrefManager {
    companion object {
        private const val PLEXURE_PREFERENCES = "VMOB_PREFERENCES"
        private const val ME_PREFERENCES = "com.ralnotra.me"
        private const val KEY_APP_INSTALL_ACTIVITY = "APP_INSTALL_ACTIVITY"
        private const val KEY_APP_STARTUP_ACTIVITY_LAST_TIME = "APP_STARTUP_ACTIVITY_LAST_TIME"
        private const val SESSION_ID = "SESSION_ID"
    }

    private fun getSharedPref(prefKey: String): SharedPreferences =
        applicationContext.getSharedPreferences(
            prefKey,
            Context.MODE_PRIVATE
        )

    override fun mePrefs(): SharedPreferences = getSharedPref(ME_PREFERENCES)
    /**
     * A new Portunus is built on each call, over its own preferences file and with a fixed second
     * argument.
     */
    override fun meEncryptedPrefs(): Portunus = Portunus(getSharedPref("prntns"), "pkk")
    override fun saveAppInstall() {
        val editor = mePrefs().edit()
        editor.putBoolean(KEY_APP_INSTALL_ACTIVITY, true)
        editor.apply()
    }

    override fun getAppInstall(): Boolean {
        var res = mePrefs().getBoolean(KEY_APP_INSTALL_ACTIVITY, false)
        // saveAppInstall only ever writes true, so false here means the key is unset in the ME
        // file; for example, a flag present only in the PLEXURE file still yields true.
        if (res.not()) {
            res = plexurePrefs().getBoolean(KEY_APP_INSTALL_ACTIVITY, false)
        }
        return res
    }

    override fun saveLastStartTime(time: Long) {
        val editor = mePrefs().edit()
        editor.putLong(KEY_APP_STARTUP_ACTIVITY_LAST_TIME, time)
        editor.apply()
    }

    override fun getLastStartTime(): Long {
        var lastStartTime = mePrefs().getLong(KEY_APP_STARTUP_ACTIVITY_LAST_TIME, 0)
        // 0 counts as unset, so a stored time of 0 also falls through to the PLEXURE file.
        if (lastStartTime == 0L) {
            lastStartTime = plexurePrefs().getLong(KEY_APP_STARTUP_ACTIVITY_LAST_TIME, 0)
        }
        return lastStartTime
    }

    override fun saveSessionHeader(session: String?) {
        val editor = mePrefs().edit()
        // Under the SharedPreferences contract a null value removes the key, so getSessionHeader
        // then returns null.
        editor.putString(SESSION_ID, session)
        editor.apply()
    }

    override fun getSessionHeader(): String? {
        return mePrefs().getString(SESSION_ID, null)
    }

    override fun plexurePrefs(): SharedPreferences {
        return getSharedPref(PLEXURE_PREFERENCES)
    }
}
