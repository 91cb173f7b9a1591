/*
 * Backs a nullable property with a SavedStateRegistry entry that is set up lazily on first access.
 * The first read or write registers this object as the provider for the property's key. A first
 * read also consumes any restored bundle for that key and decodes it, falling back to init when
 * none exists. saveState later encodes the current value with the same serializer and
 * configuration.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.internal.canonicalName
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedStateNullable
import androidx.savedstate.serialization.encodeToSavedStateNullable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

class SavedStateDelegate2<T : Any>(
	private val registry: SavedStateRegistry,
	private val serializer: KSerializer<T>,
	private val key: String?,
	private val configuration: SavedStateConfiguration,
	private val init: () -> T,
) : ReadWriteProperty<Any?, T?>, SavedStateRegistry.SavedStateProvider {

	// Holds the uninitialized marker until the first read or write
	private var value: Any? = Sentinels.UNINITIALIZED

	/**
	 * An explicit key wins. Otherwise a property count on an instance of com.Foo gives
	 * com.Foo.count, and a null thisRef gives just count.
	 */
	private fun keyFor(thisRef: Any?, property: KProperty<*>): String {
		key?.let { return it }
		val prefKey = buildString {
			val thisRefParts = thisRef?.let { it::class.canonicalName + "." } ?: ""

			append(thisRefParts)
			append(property.name)
		}
		return prefKey
	}

	@Suppress("UNCHECKED_CAST")
	override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
		if (value == Sentinels.UNINITIALIZED) {
			val key = keyFor(thisRef, property).also { key ->
				registry.registerSavedStateProvider(key, this@SavedStateDelegate2)
			}
			val savedState = registry.consumeRestoredStateForKey(key)
			value = if (savedState == null) {
				init()
			} else {
				// A decoded null is stored as null, not the marker, so it still counts as
				// initialized and is not read again.
				decodeFromSavedStateNullable(serializer, savedState, configuration)
			}
		}
		return value as T?
	}


	@Suppress("UNCHECKED_CAST")
	override fun saveState(): Bundle {
		// Returns an empty bundle when the property was never read or written.
		if (value == Sentinels.UNINITIALIZED) return bundleOf()

		return encodeToSavedStateNullable(serializer, value as T?, configuration)
	}

	/**
	 * A write before any read registers the provider but never consumes restored state, so the
	 * written value replaces whatever was saved.
	 */
	override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
		if (this.value == Sentinels.UNINITIALIZED) {
			keyFor(thisRef, property).also { key ->
				registry.registerSavedStateProvider(key, this)
			}
		}
		this.value = value
	}
}
