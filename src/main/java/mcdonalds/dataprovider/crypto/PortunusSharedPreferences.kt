/*
 * Adapts a Portunus store to Android's SharedPreferences interface so that callers using the
 * standard API read and write through Portunus. Number and boolean reads use clear-text getters
 * that take the caller's default directly. String and string-set reads are decrypted and fall back
 * to the default when Portunus returns null. Writes are buffered by PortunusEditor, which holds
 * one pending change per key plus a clear flag and hands both to Portunus on commit or apply. Each
 * registered listener is wrapped, and the wrapper is kept in a map so that unregistering can pass
 * that same wrapper back to Portunus.
 */
package mcdonalds.dataprovider.crypto

import android.content.SharedPreferences
import com.PortunusPreferenceListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class PortunusSharedPreferences(
    private val portunus: Portunus,
) : SharedPreferences {

    // Keeps the Portunus wrapper of each registered listener so it can be unregistered later.
    private val listenerMap =
        ConcurrentHashMap<
            SharedPreferences.OnSharedPreferenceChangeListener,
            PortunusPreferenceListener,
        >()

    override fun contains(key: String): Boolean {
        return portunus.containsKey(key)
    }

    override fun edit(): SharedPreferences.Editor {
        return PortunusEditor(portunus)
    }

    override fun getAll(): MutableMap<String, *> {
        // Every call throws, so code that enumerates all entries cannot use this adapter.
        throw NotImplementedError("getAll() is not implemented for Portunus")
    }

    override fun getBoolean(
        key: String,
        value: Boolean,
    ): Boolean {
        return portunus.getBooleanClearText(key, value)
    }

    override fun getFloat(
        key: String,
        value: Float,
    ): Float {
        return portunus.getFloatClearText(key, value)
    }

    override fun getInt(
        key: String,
        value: Int,
    ): Int {
        return portunus.getIntClearText(key, value)
    }

    override fun getLong(
        key: String,
        value: Long,
    ): Long {
        return portunus.getLongClearText(key, value)
    }

    override fun getString(
        key: String,
        value: String?,
    ): String? {
        // Any null decrypted result yields the caller's default, whatever the reason for the null.
        return portunus.getStringDecrypted(key) ?: value
    }

    override fun getStringSet(
        key: String,
        defValue: MutableSet<String>?,
    ): MutableSet<String>? {
        // The decrypted set is copied into a new mutable set to match the return type, and a null
        // result gives defValue.
        return portunus.getStringSetDecrypted(key)?.toMutableSet() ?: defValue
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) {
        val portunusListener = PortunusPreferenceListener(listener, this)
        // Registering the same listener again replaces its map entry, so only the newest wrapper
        // can be found by unregister.
        listenerMap[listener] = portunusListener
        portunus.registerOnChange(portunusListener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) {
        // A listener that was never registered makes remove return null, so nothing is passed to
        // Portunus.
        listenerMap.remove(listener)?.let {
            portunus.unRegisterOnChange(it)
        }
    }

    class PortunusEditor(private val portunus: Portunus) : SharedPreferences.Editor {
        /**
         * Changes are keyed by preference key, so the last edit to a key wins. For example,
         * putInt("a", 1) followed by remove("a") leaves only Remove("a").
         */
        private val pendingChanges = mutableMapOf<String, Portunus.Change>()
        /**
         * The clear call only sets this flag and keeps the buffered changes. Puts made before or
         * after clear both reach Portunus together with cleared = true.
         */
        private val cleared = AtomicBoolean(false)

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            pendingChanges[key] = Portunus.Change.PutString(key, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: MutableSet<String>?,
        ): SharedPreferences.Editor {
            pendingChanges[key] = Portunus.Change.PutStringSet(key, values)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            pendingChanges[key] = Portunus.Change.PutInt(key, value)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            pendingChanges[key] = Portunus.Change.PutLong(key, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            pendingChanges[key] = Portunus.Change.PutFloat(key, value)
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            pendingChanges[key] = Portunus.Change.PutBoolean(key, value)
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            pendingChanges[key] = Portunus.Change.Remove(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            cleared.set(true)
            return this
        }

        override fun commit(): Boolean {
            // Neither commit nor apply resets the buffered changes or the flag, so committing the
            // same editor twice sends the same changes again.
            val cleared = cleared.get()
            return portunus.commitChanges(pendingChanges, cleared)
        }

        override fun apply() {
            val cleared = cleared.get()
            portunus.applyChanges(pendingChanges, cleared)
        }
    }
}
