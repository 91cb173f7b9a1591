/*
 * Holds the parsed configuration map in memory and answers typed lookups by resolving dotted keys
 * through DottedKeyMapper, then coercing the raw value. setConfig stores the map, emits on
 * configUpdates and completes the load signal. Typed getters and hasKey throw until setConfig has
 * supplied a non-null map, while the two JSON getters return null instead.
 */
package mcdonalds.dataprovider.configurationmanager

import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.subjects.CompletableSubject

class RenriDexConfigurationManager {
    private var mConfig: Map<String, Any>? = null
    /**
     * Starts with a value, so a subscriber receives Unit immediately as well as on each later
     * setConfig.
     */
    private val configUpdates = BehaviorSubject.createDefault(Unit)
    /**
     * Completes on the first setConfig; later completions are ignored, and late subscribers to
     * awaitConfiguration complete immediately.
     */
    private val _configLoaded = CompletableSubject.create()

    internal val config: Map<String, Any>?
        get() = mConfig

    fun getStringForKey(key: String): String? {
        // Any value type is rendered through a string template, so a number becomes its text form.
        return getValueForKey<Any>(key)?.let { "$it" }
    }

    fun getBooleanForKey(key: String, defaultState: Boolean): Boolean {
        val result = getValueForKey<Any>(key) ?: return defaultState
        // A present value that is not a Boolean, such as the string "true", gives false rather
        // than the default.
        return result is Boolean && result
    }

    /**
     * Numbers are truncated (2.9 gives 2); an unparsable string such as "abc" logs a stack trace
     * and gives 0; other types give null.
     */
    fun getIntForKey(key: String): Int? = when (val value: Any? = getValueForKey<Any>(key)) {
        is Number -> value.toInt()
        is String -> convertOrDefault(value, 0) { it.toInt() }
        else -> null
    }

    fun getDoubleForKey(key: String): Double? = when (val value: Any? = getValueForKey<Any>(key)) {
        is Number -> value.toDouble()
        is String -> convertOrDefault(value, 0.0) { it.toDouble() }
        else -> null
    }

    fun getLongForKey(key: String): Long? = when (val value: Any? = getValueForKey<Any>(key)) {
        is Number -> value.toLong()
        is String -> convertOrDefault(value, 0L) { it.toLong() }
        else -> null
    }

    internal fun setConfig(newConfig: Map<String, Any>?) {
        mConfig = newConfig
        configUpdates.onNext(Unit)
        // Runs even when newConfig is null, so awaitConfiguration can complete while
        // isConfigurationSet is still false.
        _configLoaded.onComplete()
    }

    private fun <T, R> convertOrDefault(value: T, defaultValue: R, converter: (T) -> R): R =
        try {
            converter(value)
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }

    @Suppress("UNCHECKED_CAST")
    private fun <T> getValueForKey(key: String?): T? {
        return if (key == null) {
            null
        } else {
            val rawConfig = mConfig
                ?: throw RuntimeException("Error accessing configuration. Your application must provide a configuration.")
            DottedKeyMapper.getValueForDottedKey<T>(key, rawConfig)
        }
    }

    fun getJsonArrayFromKey(key: String): String? {
        return try {
            // Catching RuntimeException makes an unconfigured manager return null here, unlike the
            // typed getters.
            getValueForKey<ArrayList<*>>(key)?.let { Gson().toJson(it) }
        } catch (ex: RuntimeException) {
            null
        }
    }

    fun getJsonFromKey(key: String): String? {
        return try {
            getValueForKey<LinkedTreeMap<*, *>>(key)?.let { Gson().toJson(it) }
        } catch (ex: RuntimeException) {
            null
        }
    }

    /**
     * Throws before configuration is set, like the typed getters.
     */
    fun hasKey(key: String) = getValueForKey<Any>(key) != null

    fun awaitConfiguration(): Completable = _configLoaded

    fun isConfigurationSet() = mConfig != null
}
