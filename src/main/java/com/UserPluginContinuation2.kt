/*
 * Returns the plugin's getTags result, and always passes false to it.
 */
package com

import com.ralnotra.presentation.smartwebview.plugins.user.UserPlugin

internal suspend fun UserPlugin.userPluginContinuation2(): Any {
    return getTags(false)
}
