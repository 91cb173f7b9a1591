/*
 * Returns the fixed platform name used as the activity platform action code.
 */
package com.ralnotra.repository.activity.utils

internal fun getActivityPlatformActionCode(): String {
    return "Android"
}
