/*
 * Backs the launch flags with a private SharedPreferences file, where each flag counts as set once
 * its key exists, whatever value is stored.
 */
package com.ralnotra.presentation.initialization.utils

import android.content.Context
import android.content.SharedPreferences

internal class InitializationLaunchDetectorImpl(context: Context) : InitializationLaunchDetector {
    private val sharedPreferences: SharedPreferences
    
    init {
        sharedPreferences = context.getSharedPreferences(InitializationLaunchDetector.Keys.INITIALIZATION_STORAGE_KEY, Context.MODE_PRIVATE)
    }
    
    override fun hasHandledDeferredDeeplink(): Boolean = sharedPreferences.contains(InitializationLaunchDetector.Keys.INITIALIZATION_HANDLE_DEFERRED_LINK_STORAGE_KEY)
    
    /**
     * Returns true until setAppAsInstalled has written the key, so a fresh install or cleared app
     * data counts as a first launch.
     */
    override fun isFirstAppLaunch(): Boolean = sharedPreferences.contains(InitializationLaunchDetector.Keys.INITIALIZATION_STORAGE_KEY).not()
    
    /**
     * apply() writes to disk asynchronously, but the in-memory preferences change at once, so an
     * isFirstAppLaunch call right after this returns false.
     */
    override fun setAppAsInstalled() = with(sharedPreferences.edit()) {
        putBoolean(InitializationLaunchDetector.Keys.INITIALIZATION_STORAGE_KEY, true)
        apply()
    }
    
    override fun setHasHandledDeferredDeeplink() = with(sharedPreferences.edit()) {
        // The value doesn't matter, just that it exists
        putBoolean(InitializationLaunchDetector.Keys.INITIALIZATION_HANDLE_DEFERRED_LINK_STORAGE_KEY, true)
        apply()
    }
}
