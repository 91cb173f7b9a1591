/*
 * Forwards a Play services task failure to a suspended coroutine by resuming its continuation with
 * the task's exception.
 */
package com

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class ResumeOnFailureListener(
    private val continuation: CancellableContinuation<Any?>
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
