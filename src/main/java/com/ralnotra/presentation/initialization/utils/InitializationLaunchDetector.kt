/*
 * Declares persistent flags for first launch and for a handled deferred deeplink, plus the
 * preference keys the implementation uses.
 */
package com.ralnotra.presentation.initialization.utils

internal interface InitializationLaunchDetector {
    fun isFirstAppLaunch(): Boolean
    fun setAppAsInstalled()
    fun hasHandledDeferredDeeplink(): Boolean
    fun setHasHandledDeferredDeeplink()

    object Keys {
        // Used both as the preferences file name and as the installed-flag key inside that file.
        const val INITIALIZATION_STORAGE_KEY: String = "com.ralnotra.initialization.storage"
        const val INITIALIZATION_HANDLE_DEFERRED_LINK_STORAGE_KEY: String =
            "com.ralnotra.initialization.handle.deferred.link.storage"
    }
}
