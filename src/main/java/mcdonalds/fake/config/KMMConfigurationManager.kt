package mcdonalds.fake.config

import com.ralnotra.presentation.mop.providers.MopRemoteConfigProvider
import io.reactivex.Completable
import mcdonalds.dataprovider.ConfigurationManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * @see ConfigurationManager
 * Reads configuration values from the injected [MopRemoteConfigProvider], with dotted keys converted to underscores.
 */
class KMMConfigurationManager : ConfigurationManager, KoinComponent {

    companion object {
        /**
         * Converts a dot.notation key into the underscored form used by the remote config provider.
         */
        fun String.toUnderscoredKey() = replace(".", "_")
    }

    private val remoteConfigProvider: MopRemoteConfigProvider by inject()

    /**
     * Configuration is always reported as ready, so callers never wait for a fetch.
     */
    override fun isConfigurationSet() = true

    override fun awaitConfiguration(): Completable = Completable.complete()

    override fun resetMinimumFetchIntervalInSeconds() {}

    override fun getDoubleForKey(key: String) = remoteConfigProvider.getDouble(key.toUnderscoredKey())

    override fun getLongForKey(key: String) = remoteConfigProvider.getLong(key.toUnderscoredKey())

    override fun getJsonArrayFromKey(key: String) = remoteConfigProvider.getString(key.toUnderscoredKey())

    override fun getJsonFromKey(key: String) = remoteConfigProvider.getString(key.toUnderscoredKey())

    override fun getStringForKey(key: String, defaultValue: String): String {
        // Falls back to the default only when the provider returns null.
        return remoteConfigProvider.getString(key.toUnderscoredKey()) ?: defaultValue
    }

    override fun getIntForKey(key: String): Int {
        // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
        return remoteConfigProvider.getLong(key.toUnderscoredKey()).toInt()
    }

    override fun getStringForKey(key: String) = remoteConfigProvider.getString(key.toUnderscoredKey())

    override fun getBooleanForKey(key: String, defaultState: Boolean): Boolean {
        // The provider's getString is null for a missing or blank value; then the default applies.
        return remoteConfigProvider.getString(key.toUnderscoredKey())?.let { remoteConfigProvider.getBool(key.toUnderscoredKey()) } ?: defaultState
    }

    /**
     * Every key is reported as present, whether or not the provider holds it.
     */
    override fun hasKey(key: String): Boolean { return true }

    override fun getBooleanForKey(key: String): Boolean {
        return remoteConfigProvider.getBool(key.toUnderscoredKey())
    }

    override fun getIntForKey(key: String, defaultValue: Int): Int {
        // As for booleans, a missing or blank value answers the default.
        return remoteConfigProvider.getString(key.toUnderscoredKey())?.let { remoteConfigProvider.getLong(key.toUnderscoredKey()).toInt() } ?: defaultValue
    }

}
