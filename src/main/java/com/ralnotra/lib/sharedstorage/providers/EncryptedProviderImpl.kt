/*
 * Adapts a Settings object to StorageProvider by forwarding each call one for one. The class does
 * no encryption itself, so what is stored encrypted depends on the Settings it receives, such as
 * the EncryptedSharedPreferences wrapper built by the Android Koin module.
 */
package com.ralnotra.lib.sharedstorage.providers

import com.russhwolf.settings.Settings

/*
 * A StorageProvider implementation that stores the data in the given Settings
 */
internal class EncryptedProviderImpl(
    val settings: Settings
) : StorageProvider {
    override fun put(key: String, value: Boolean) = settings.putBoolean(key, value)
    override fun put(key: String, value: Double) = settings.putDouble(key, value)
    override fun put(key: String, value: Float) = settings.putFloat(key, value)
    override fun put(key: String, value: Int) = settings.putInt(key, value)
    override fun put(key: String, value: Long) = settings.putLong(key, value)
    override fun put(key: String, value: String) = settings.putString(key, value)
    /**
     * Clears everything in the given Settings, including entries not written through this class.
     */
    override fun clear() = settings.clear()
    /**
     * Reads use the OrNull getters, so an absent key yields null, which
     * SharedStorageImpl.getOrNull turns into a null result.
     */
    override fun getBoolean(key: String): Boolean? = settings.getBooleanOrNull(key)
    override fun getDouble(key: String): Double? = settings.getDoubleOrNull(key)
    override fun getFloat(key: String): Float? = settings.getFloatOrNull(key)
    override fun getInt(key: String): Int? = settings.getIntOrNull(key)
    override fun getLong(key: String): Long? = settings.getLongOrNull(key)
    override fun getString(key: String): String? = settings.getStringOrNull(key)
    override fun has(key: String): Boolean = settings.hasKey(key)
    override fun remove(key: String) = settings.remove(key)
}
