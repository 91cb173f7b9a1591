/*
 * Bridges Portunus change callbacks to a SharedPreferences listener, reporting each changed key
 * with the given PortunusSharedPreferences as the source; the Portunus instance itself is not
 * forwarded.
 */
package com

import android.content.SharedPreferences
import mcdonalds.dataprovider.crypto.Portunus
import mcdonalds.dataprovider.crypto.PortunusSharedPreferences

public class PortunusPreferenceListener(public val listener: SharedPreferences.OnSharedPreferenceChangeListener, public val preferences: PortunusSharedPreferences) : Portunus.OnPortunusChange {
    public override fun valueWasChanged(portunus: Portunus, key: String) {
        listener.onSharedPreferenceChanged(preferences, key);
    }
}
