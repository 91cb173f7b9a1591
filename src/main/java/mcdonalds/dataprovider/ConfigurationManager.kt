package mcdonalds.dataprovider

import io.reactivex.Completable
import kotlin.jvm.JvmStatic
import org.koin.java.KoinJavaComponent

/**
 * Provides access to configuration data.
 */
interface ConfigurationManager {

    /**
     * Access point for code outside Koin injection. The lazy delegate looks up the binding once,
     * on first read and under a lock, and keeps returning that same object afterwards, even if
     * Koin modules are later reloaded.
     */
    companion object {
        @get:JvmName("lazyInstance")
        val instance: ConfigurationManager by lazy {
            // Throws if Koin has not been started or has no ConfigurationManager binding. A failed
            // lazy initializer is not stored, so the next read tries the lookup again.
            KoinJavaComponent.get(ConfigurationManager::class.java)
        }

        /**
         * Gives Java callers a static getter on the interface itself.
         */
        @JvmStatic
        fun getInstance(): ConfigurationManager = instance
    }

    /**
     * Returns the configuration value for the provided key as an [Int].
     *
     * @param key The key to fetch from the store.
     */
    fun getIntForKey(key: String): Int

    /**
     * Returns the configuration value for the provided key as an [Int], or [defaultValue].
     *
     * @param key The key to fetch from the store.
     * @param defaultValue The value to return if the `key` cannot be found or parsed.
     */
    fun getIntForKey(key: String, defaultValue: Int): Int

    /**
     * Returns the configuration value for the provided key as a [Long].
     *
     * @param key The key to fetch from the store.
     */
    fun getLongForKey(key: String): Long

    /**
     * Returns the configuration value for the provided key as a [Double].
     *
     * @param key The key to fetch from the store.
     */
    fun getDoubleForKey(key: String): Double

    /**
     * Returns the configuration value for the provided key as a [Boolean].
     *
     * @param key The key to fetch from the store.
     */
    fun getBooleanForKey(key: String): Boolean

    /**
     * Returns the configuration value for the provided key as a [Boolean], or whatever is provided for [defaultState].
     *
     * @param key The key to fetch from the store.
     * @param defaultState The value to return if the `key` cannot be found or parsed.
     */
    fun getBooleanForKey(key: String, defaultState: Boolean): Boolean

    /**
     * Returns the configuration value for the provided key as a [String], or `null`.
     *
     * @param key The key to fetch from the store.
     */
    fun getStringForKey(key: String): String?

    /**
     * Returns the configuration value for the provided key as a [String], or [defaultValue] if the key cannot be
     * found or parsed.
     *
     * @param key The key to fetch from the store.
     * @param defaultValue The value to return if the `key` cannot be found or parsed.
     */
    fun getStringForKey(key: String, defaultValue: String): String

    /**
     * Returns the configuration value for the provided key as a [String] representation of a JSON object,
     * or `null`.
     *
     * @param key The key to fetch from the store.
     */
    fun getJsonFromKey(key: String): String?

    /**
     * Returns the configuration value for the provided key as a [String] representation of a JSON array,
     * or `null`.
     *
     * @param key The key to fetch from the store.
     */
    fun getJsonArrayFromKey(key: String): String?

    /**
     * Checks if the provided `key` exists in the store.
     *
     * @param key The key to check on the store.
     */
    fun hasKey(key: String): Boolean

    /**
     * Returns a [Completable] that waits for the configuration.
     */
    fun awaitConfiguration(): Completable

    /**
     * Checks whether a configuration is set.
     */
    fun isConfigurationSet(): Boolean

    /**
     * Resets the minimum fetch interval.
     */
    fun resetMinimumFetchIntervalInSeconds()
}
