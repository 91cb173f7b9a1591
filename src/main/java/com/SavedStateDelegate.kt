package com

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.internal.getCanonicalName
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedStateNullable
import androidx.savedstate.serialization.encodeToSavedStateNullable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

/**
 * Property delegate that restores its value lazily from the handle and registers itself, so the
 * handle can pull the current value when state is saved.
 */
@Suppress("UNCHECKED_CAST")
internal class SavedStateDelegate<T>(
    private val handle: SavedStateHandle,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val init: () -> T,
) : ReadWriteProperty<Any?, T>, SavedStateProvider {
    // Initialized to the singleton object that represents an uninitialized value.
    private var value: Any? = Uninitialized.VALUE

    /**
     * An explicit key wins. Otherwise the key is the owner's canonical class name plus the
     * property name, e.g. "a.B.count", or just "count" when thisRef is null.
     */
    private fun resolveKey(thisRef: Any?, property: KProperty<*>): String = when {
        key != null -> key
        else -> buildString {
            thisRef?.let { ref ->
                append(ref::class.getCanonicalName())
                append(".")
            }
            append(property.name)
        }
    }

    public override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Restoring runs only once. Later reads return the cached value and ignore any changes
        // made in the handle under this key.
        if (value == Uninitialized.VALUE) {
            val key = resolveKey(thisRef, property)
            // Registering on first read means the value is saved even if it is never written.
            handle.setSavedStateProvider(key, this)
            // `handle[key]` will return `null` if the key is not present in the saved state bundle.
            // We consider "null" to mean that the value hasn't been saved and so fall back to calling `init`.
            val bundle = handle.get<Bundle>(key)
            value = if (bundle == null) {
                init()
            } else {
                decodeFromSavedStateNullable(serializer as KSerializer<T & Any>, bundle, configuration)
            }
        }
        return value as T
    }

    /**
     * Before any read or write the value is still the marker, so an empty bundle is saved instead
     * of an encoded value.
     */
    public override fun saveState(): Bundle {
        value.let { value ->
            return when {
                value == Uninitialized.VALUE -> bundleOf()
                else -> encodeToSavedStateNullable(serializer as KSerializer<T & Any>, value as T, configuration)
            }
        }
    }

    /**
     * The first write registers the provider without calling init or decoding a saved bundle.
     */
    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value == Uninitialized.VALUE) {
            // Register saved state for the first time on initialisation.
            val key = resolveKey(thisRef, property)
            handle.setSavedStateProvider(key, this)
        }
        this.value = value
    }

}
