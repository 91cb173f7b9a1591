package mcdonalds.dataprovider.crypto

import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Portunus is a Shared Preference wrapper that encrypts string values with AES before saving them.
 * The AES key is generated once and stored in the wrapped preferences.
 *
 * @param sharedPreferences The SharedPref object that the Portunus will decorate
 *
 * @param keykey     The preference key under which the AES key is stored - needed in order to be able
 * to read your data even after your app is killed
 */
class Portunus(
    private val sharedPreferences: SharedPreferences,
    private val keykey: String
) {

    /**
     * SharedPreferences holds its listeners weakly, so this map keeps each wrapper reachable until
     * unregistered.
     */
    private val listenerMap = ConcurrentHashMap<OnPortunusChange, SharedPreferences.OnSharedPreferenceChangeListener>()

    fun registerOnChange(listener: OnPortunusChange) {
        val spListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key != null) listener.valueWasChanged(this, key) }

        // Registering the same listener again replaces its entry, so unRegisterOnChange removes
        // only the latest wrapper.
        listenerMap[listener] = spListener
        sharedPreferences.registerOnSharedPreferenceChangeListener(spListener)
    }

    fun unRegisterOnChange(listener: OnPortunusChange) {
        listenerMap.remove(listener)?.also {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    fun asSharedPreferences(): SharedPreferences = PortunusSharedPreferences(this)

    /**
     * Remove the decryption key
     */
    fun clearAESKey() {
        // Only the stored entry is removed; this instance keeps using its cached key until a new
        // Portunus is created.
        sharedPreferences.edit {
            remove(keykey)
        }
    }

    /**
     * commit writes synchronously and returns whether it succeeded; applyChanges returns at once.
     */
    fun commitChanges(changeMap: Map<String, Change>, shouldClearFirst: Boolean = false) =
        buildEditor(changeMap, shouldClearFirst).commit()

    fun applyChanges(changeMap: Map<String, Change>, shouldClearFirst: Boolean = false) =
        buildEditor(changeMap, shouldClearFirst).apply()

    private fun buildEditor(changeMap: Map<String, Change>, clearBeforePut: Boolean) =
        sharedPreferences.edit().apply {
            if (clearBeforePut) {
                // Editor applies clear before the puts regardless of call order; the AES key
                // entry is written again here so it survives the clear.
                clear()
                putString(keykey, Base64.encodeToString(secretKey.encoded, Base64.DEFAULT))
            }
            // Map keys are ignored; each Change carries its own key, so two changes to one key
            // leave whichever is iterated last.
            changeMap.forEach { (_, change) ->
                when (change) {
                    is Change.Remove -> {
                        remove(change.key)
                    }
                    is Change.PutString -> {
                        // A null value removes the preference instead of storing an encrypted
                        // empty string.
                        putString(change.key, change.value?.encodeAES())
                    }
                    is Change.PutInt -> {
                        putInt(change.key, change.value)
                    }
                    is Change.PutLong -> {
                        putLong(change.key, change.value)
                    }
                    is Change.PutFloat -> {
                        putFloat(change.key, change.value)
                    }
                    is Change.PutBoolean -> {
                        putBoolean(change.key, change.value)
                    }
                    is Change.PutStringSet -> putEncryptedStringSet(change.key, change.value)
                }
            }
        }

    private fun SharedPreferences.Editor.putEncryptedStringSet(key: String, value: Set<String>?) {
        putStringSet(key, value?.map { item -> item.encodeAES() }?.toMutableSet())
    }

    /**
     * Encrypts the UTF-8 bytes of this String with the AES key and returns them Base64 encoded.
     */
    private fun String.encodeAES(): String {
        val bytes = toByteArray(Charsets.UTF_8)
        val key = secretKey
        // Encryption and decryption must use the same transformation string, or stored values stop
        // decrypting.
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.encoded, "AES"))
        return Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT)
    }

    /**
     * Decodes this Base64 String and decrypts it with the AES key into a UTF-8 String.
     */
    private fun String.decodeAES(): String {
        val bytes = Base64.decode(this, Base64.DEFAULT)
        val key = secretKey
        val cipher = Cipher.getInstance("AES")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.encoded, "AES"))
        return cipher.doFinal(bytes).decodeToString()
    }

    /**
     * @param key        Your key in this SharedPreferences
     *
     * @return the String, which you are looking for. When the value does not exist or can't be
     * decrypted, null will be returned
     */
    @SuppressWarnings("Unchecked")
    fun getStringDecrypted(key: String): String? {
        val value = sharedPreferences.getString(key, null) ?: return null

        // A wrong key or corrupt Base64 also yields null, so callers cannot tell an undecryptable
        // value from a missing one.
        return try {
            value.decodeAES()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * @param key        Your key in this SharedPreferences
     *
     *
     * @return the Set<String> which you are look for. When the value does not exist or can't be
     * decrypted, null will be returned
     */
    @SuppressWarnings("Unchecked")
    fun getStringSetDecrypted(key: String): Set<String>? {
        val values = sharedPreferences.getStringSet(key, null) ?: return null

        return try {
            // One undecryptable item makes the whole set null.
            values.map { value -> value.decodeAES() }.toSet()

        } catch (e: Throwable) {
            null
        }
    }

    fun putStringEncrypted(key: String, data: String?) {
        sharedPreferences.edit {
            putString(key, data?.encodeAES())
        }
    }

    /**
     * Numeric and boolean values are stored unencrypted.
     */
    fun getFloatClearText(key: String, defaultValue: Float): Float =
        sharedPreferences.getFloat(key, defaultValue)

    fun putFloatClearText(key: String, value: Float) {
        sharedPreferences.edit {
            putFloat(key, value)
        }
    }

    fun getLongClearText(key: String, defaultValue: Long): Long =
        sharedPreferences.getLong(key, defaultValue)

    fun putLongClearText(key: String, value: Long) {
        sharedPreferences.edit {
            putLong(key, value)
        }
    }

    fun getBooleanClearText(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    fun putBooleanClearText(key: String, value: Boolean) {
        sharedPreferences.edit {
            putBoolean(key, value)
        }
    }

    fun getIntClearText(key: String, defaultValue: Int): Int =
        sharedPreferences.getInt(key, defaultValue)

    fun putIntClearText(key: String, value: Int) {
        sharedPreferences.edit {
            putInt(key, value)
        }
    }

    fun putStringSetEncrypted(key: String, data: Set<String>?) {
        sharedPreferences.edit {
            putEncryptedStringSet(key, data)
        }
    }

    fun containsKey(key: String) = sharedPreferences.contains(key)

    val secretKey: SecretKey
        get() {
            // The key is read once and then cached; if none is stored, or it fails to
            // Base64-decode, a new key is generated and saved, and values written under any
            // earlier key then read back as null.
            return secretKeyCache ?: run {
                val keyAsString = sharedPreferences.getString(keykey, null)
                var aesKey: SecretKey? = try {
                    keyAsString?.let { SecretKeySpec(Base64.decode(it, Base64.DEFAULT), "AES") }
                } catch (e: Throwable) {
                    null
                }

                if (aesKey == null) { // create
                    val keyGen = KeyGenerator.getInstance("AES")
                    // A 256-bit key is 32 bytes, stored as 44 Base64 characters plus the line
                    // break Base64.DEFAULT appends.
                    keyGen.init(256)
                    aesKey = keyGen.generateKey()
                    // edit without commit = true writes the key with apply, so it reaches disk
                    // asynchronously.
                    sharedPreferences.edit {
                        putString(keykey, Base64.encodeToString(aesKey.encoded, Base64.DEFAULT))
                    }
                }
                aesKey
            }.also { key ->
                secretKeyCache = key
            }
        }

    private var secretKeyCache: SecretKey? = null

    /**
     * A single change to be written to the preferences by [commitChanges] or [applyChanges].
     */
    sealed class Change {
        data class Remove(val key: String) : Change()
        data class PutString(val key: String, val value: String?) : Change()
        data class PutInt(val key: String, val value: Int) : Change()
        data class PutLong(val key: String, val value: Long) : Change()
        data class PutFloat(val key: String, val value: Float) : Change()
        data class PutBoolean(val key: String, val value: Boolean) : Change()
        data class PutStringSet(val key: String, val value: Set<String>?) : Change()
    }

    /**
     * Listener notified when a value in the underlying preferences changes.
     */
    interface OnPortunusChange {
        /**
         * @param key   key value from the changed value
         */
        fun valueWasChanged(portunus: Portunus, key: String)
    }

    companion object
}
