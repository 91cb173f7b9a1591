package com.ralnotra.storybook

import android.content.Context
import android.content.Intent
import com.CompositeStorybookRegistry
import com.EmptyStorybookRegistry
import java.util.ServiceLoader
import timber.log.Timber

/**
 * Entry point for discovering story registries and launching the Storybook UI.
 */
public object Storybook {
    /**
     * Holds the last registry built; getRegistry rebuilds it on every call instead of reusing it.
     */
    private var registry: StorybookRegistry? = null

    /**
     * Retrieves the consolidated [StorybookRegistry], combining all
     * registries discovered via [ServiceLoader].
     *
     * Falls back to [EmptyStorybookRegistry] if none found.
     */
    public fun getRegistry(): StorybookRegistry {
        val registries = mutableListOf<StorybookRegistry>()

        // The outer catch covers discovery itself failing, for example hasNext throwing. Whatever
        // loaded before that point is still used.
        try {
            val iterator = ServiceLoader.load(StorybookRegistry::class.java).iterator()
            while (iterator.hasNext()) {
                try {
                    val instance = iterator.next()  // Throws if provider fails
                    registries.add(instance)
                    Timber.i("Loaded StorybookRegistry: %s", instance::class.java.name)
                } catch (t: Throwable) {
                    // Skip only this provider
                    Timber.w(t, "Failed to load a StorybookRegistry implementation")
                }
            }
        } catch (t: Throwable) {
            Timber.w(t, "Failed to discover registries")
        }

        // Several registries are merged into one composite, and with none an empty registry keeps
        // the UI usable.
        registry = if (registries.isNotEmpty()) {
            CompositeStorybookRegistry(registries)
        } else {
            Timber.w("No registries found")
            EmptyStorybookRegistry()
        }
        // The registry was assigned a non-null value just above, so this cast cannot fail.
        return registry as StorybookRegistry
    }

    /**
     * Launch the Storybook UI in a new Activity.
     */
    public fun launch(context: Context) {
        val intent = Intent(context, StorybookActivity::class.java)
        context.startActivity(intent)
    }
}
