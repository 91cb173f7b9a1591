/*
 * Answers configuration lookups from two sources: a Firebase Remote Config value when it was
 * actually fetched remotely, otherwise the legacy RenriDex map. Dotted keys become underscore keys
 * for Firebase, and each typed getter layers its own fallback after the legacy value. Readiness
 * calls are delegated to the legacy manager alone, so awaiting configuration does not wait for a
 * Firebase fetch.
 */
package mcdonalds.dataprovider.configurationmanager

import io.reactivex.Completable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.ConfigurationManager

class FirebaseRemoteConfigConfigurationManager(
    private val legacyCfgManager: RenriDexConfigurationManager,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val applicationBuildConfig: ApplicationBuildConfig
) : ConfigurationManager {

    /**
     * Because this is true, every key goes to Firebase first.
     */
    private val enableFireBaseRemoteConfig: Boolean = true

    override fun getStringForKey(key: String): String? {
        val remoteVal = fbRC(key)?.asString()
        val availVal = remoteVal ?: legacyCfgManager.getStringForKey(key)
        // Blank strings from either source become null, so the defaulted overload returns its
        // default for "" as well.
        return if (availVal.isNullOrBlank()) null else availVal
    }

    override fun getStringForKey(key: String, defaultValue: String): String {
        return getStringForKey(key) ?: defaultValue
    }

    override fun getBooleanForKey(key: String): Boolean = getBooleanForKey(key, false)
    override fun getBooleanForKey(key: String, defaultState: Boolean): Boolean {
        // A remote boolean wins; otherwise the legacy value, which is defaultState only when the
        // key is absent there.
        return fbRC(key)?.asBoolean() ?: legacyCfgManager.getBooleanForKey(key, defaultState)
    }

    override fun getIntForKey(key: String): Int = getIntForKey(key, 0)
    /**
     * A remote value is read as a Long and truncated to Int. If neither source has the key, e.g.
     * the closing-soon threshold, the caller's default (30) stays.
     */
    override fun getIntForKey(key: String, defaultValue: Int): Int {
        var value = defaultValue
        fbRC(key)
            ?.let {
                value = it.asLong().toInt()
            }
            ?: legacyCfgManager.getIntForKey(key)?.let {
                value = it
            }
        return value
    }

    override fun getDoubleForKey(key: String): Double {
        // Falls through remote, then legacy, then 0.0.
        return fbRC(key)?.asDouble() ?: legacyCfgManager.getDoubleForKey(key) ?: 0.0
    }

    override fun getLongForKey(key: String): Long {
        return fbRC(key)?.asLong() ?: legacyCfgManager.getLongForKey(key) ?: 0
    }

    override fun getJsonArrayFromKey(key: String): String? {
        // The remote string is returned as-is, without checking that it holds a JSON array.
        fbRC(key)?.asString()?.let { return it }
        return legacyCfgManager.getJsonArrayFromKey(key)
    }

    override fun getJsonFromKey(key: String):String? {
        fbRC(key)?.asString()?.let { return it }
        return legacyCfgManager.getJsonFromKey(key)
    }

    override fun awaitConfiguration(): Completable = legacyCfgManager.awaitConfiguration()

    override fun isConfigurationSet(): Boolean = legacyCfgManager.isConfigurationSet()

    override fun hasKey(key: String): Boolean {
        return fbRC(key) != null || legacyCfgManager.hasKey(key)
    }

    private fun fbRC(key: String): FirebaseRemoteConfigValue? =
        if (enableFireBaseRemoteConfig || key == "order.swapAddToBagMakeItMeal") {
            getFirebaseConfigValueIfRemote(key)
        } else {
            null
        }

    private fun getFirebaseConfigValueIfRemote(dottedKey: String): FirebaseRemoteConfigValue? {
        // For example "order.sharedlibSettings.version" is looked up as
        // "order_sharedlibSettings_version".
        val rcKey = dottedKey.replace(".", "_")
        val rcValue = firebaseRemoteConfig.getValue(rcKey)
        // A value that is not remote is treated as absent, so the legacy source answers.
        return if (rcValue.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) null else rcValue
    }

    /**
     * Sets the minimum fetch interval to zero so a later fetch is not throttled; this call only
     * changes settings and does not fetch.
     */
    override fun resetMinimumFetchIntervalInSeconds() {
        val settings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0L
        }
        firebaseRemoteConfig.setConfigSettingsAsync(settings)
    }
}
