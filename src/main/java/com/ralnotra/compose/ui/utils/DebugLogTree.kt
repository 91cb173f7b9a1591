/*
 * Copies each Timber log call into DebugLogStorage as "tag: message", from a new coroutine on the
 * IO dispatcher.
 */
package com.ralnotra.compose.ui.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class DebugLogTree: Timber.DebugTree() {
    /**
     * Without a super call nothing reaches Logcat, and a null tag is stored as "null".
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        CoroutineScope(Dispatchers.IO).launch {
            // Prefix the log message with its tag
            DebugLogStorage.addLog("${tag}: $message")
        }
    }
}
