/*
 * Defines access to one encrypted store and two preference stores, plus saving and reading a
 * session header, the last start time and an install flag.
 */
package mcdonalds.dataprovider.renridex

import android.content.SharedPreferences
import mcdonalds.dataprovider.crypto.Portunus

interface MEPrefManager {
    fun meEncryptedPrefs(): Portunus
    fun plexurePrefs(): SharedPreferences
    fun mePrefs(): SharedPreferences
    fun saveSessionHeader(header: String?)
    fun getSessionHeader(): String?
    fun saveLastStartTime(endTime: Long)
    fun getLastStartTime(): Long
    fun saveAppInstall()
    fun getAppInstall(): Boolean
}
