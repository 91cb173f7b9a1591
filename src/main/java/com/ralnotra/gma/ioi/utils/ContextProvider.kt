package com.ralnotra.gma.ioi.utils

import android.content.Context
import com.ContextHolder
import com.ContextInitializer

/**
 * Initializer that returns the shared [ContextHolder].
 */
class ContextProvider : ContextInitializer<Any> {
    /**
     * Requires an application context and returns the shared [ContextHolder].
     *
     * @param context application reference
     * @return the shared holder
     */
    override fun create(context: Context): Any {
        // Fails early when no application context is available.
        val applicationContext: Context = context.applicationContext
        // Every call returns the same ContextHolder.INSTANCE, so repeated creation yields one
        // shared object.
        return ContextHolder.INSTANCE
    }

    /**
     * This initializer has no dependencies.
     *
     * @return an empty list
     */
    override fun dependencies(): List<Class<out ContextInitializer<*>>> {
        // An empty list lets this run before any other initializer.
        return emptyList()
    }
}
