/*
 * A Timber tree that swallows every log call once it is planted.
 */
package com.ralnotra.mobileapp.util

import timber.log.Timber

class NoOpTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Discards all log output.
    }
}
