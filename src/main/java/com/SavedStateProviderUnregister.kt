/*
 * Deferred action that removes the saved state provider stored under key from the registry. It
 * does so only if unregister was true at construction; otherwise invoking it does nothing.
 */
package com

import androidx.savedstate.SavedStateRegistry
import kotlin.jvm.internal.Lambda

class SavedStateProviderUnregister(@JvmField val unregister: Boolean,
	@JvmField val registry: SavedStateRegistry,
	@JvmField val key: String) : Lambda<Unit>(0), Function0<Unit>
{
	override fun invoke()
	{
		if (this.unregister) {
			this.registry.unregisterSavedStateProvider(this.key)
		}
	}
}
