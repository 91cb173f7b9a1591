package com.ralnotra.repository.activity.utils

/**
 * Android actual for the shared expect function; always returns the fixed platform label.
 */
internal actual fun getActivityPlatformActionCode(): String {
    return "Android"
}
