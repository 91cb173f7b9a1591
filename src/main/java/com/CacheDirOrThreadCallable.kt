/*
 * Returns the Facebook SDK application context's cache directory when mode is 0, and the calling
 * thread for any other mode.
 */
package com

import com.facebook.FacebookSdk
import java.util.concurrent.Callable

class CacheDirOrThreadCallable(private val mode: Int) : Callable<Any> {
    override fun call(): Any = when (mode) {
        0 -> FacebookSdk.applicationContext.cacheDir
        else -> Thread.currentThread()
    }
}
