/*
 * Bridges the checker's success callback into a suspended coroutine: it releases the checker
 * first, then resumes the waiting caller normally.
 */
package com.ralnotra.repository.initialization.datasources

import com.github.javiersantos.piracychecker.PiracyChecker
import com.github.javiersantos.piracychecker.callbacks.AllowCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class RunCheckAllowCallback(
    private val checker: PiracyChecker,
    private val continuation: Continuation<Unit>,
) : AllowCallback {
    override fun allow() {
        checker.destroy()
        continuation.resume(Unit)
    }
}
