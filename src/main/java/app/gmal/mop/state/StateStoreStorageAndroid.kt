/*
 * Keeps one state's text under the key name in the private SharedPreferences file storageName. The
 * file is opened lazily on first use. write and delete save their change with apply, which updates
 * memory at once and writes to disk in the background.
 */
package app.gmal.mop.state

import android.content.Context
import android.content.SharedPreferences

public class StateStoreStorageAndroid(
    private val name: String,
    private val storageName: String,
    private val context: Context,
) : StateStoreStorage {
    private val preferences by lazy {
        context.getSharedPreferences(
            storageName,
            Context.MODE_PRIVATE,
        )
    }

    override fun delete() {
        val preferences = getSharedPreferences()
        preferences.edit().apply {
            remove(name)
            apply()
        }
    }

    public fun getSharedPreferences(): SharedPreferences = preferences

    override fun read(): String? {
        return getSharedPreferences().getString(name, null)
    }

    override fun write(text: String) {
        val preferences = getSharedPreferences()
        preferences.edit().apply {
            putString(name, text)
            apply()
        }
    }
}
