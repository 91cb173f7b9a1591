/*
 * Calls onChange when the value stored under key differs from the one kept in the shared Ref, then
 * records the new value there. As a result, repeated change events carrying an equal value are
 * ignored.
 */
package com

import android.content.SharedPreferences
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.jvm.internal.Ref

class PreferenceChangeListener(private val key: String, private val settings: SharedPreferencesSettings, private val lastValue: Ref.ObjectRef<Any?>, private val onChange: () -> Unit): SharedPreferences.OnSharedPreferenceChangeListener
{
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, changedKey: String?)
    {
        if (changedKey == key)
        {
            // A key that has been removed reads as null, so its removal also counts as a change
            // when lastValue held a value.
            val value = settings.delegate.all[key]
            if (lastValue.element != value)
            {
                onChange()
                // Updated after onChange, so the callback still sees the previous value in
                // lastValue.
                lastValue.element = value
            }
        }
    }
}
