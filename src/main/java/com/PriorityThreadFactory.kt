/*
 * Wraps another thread factory: each task is handed to the delegate inside DispatchRunnable4
 * together with the priority, and the thread that comes back gets a Java priority derived from
 * that value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.core.AndroidThreads
import java.util.concurrent.ThreadFactory

class PriorityThreadFactory(
    val delegate: ThreadFactory,
    val priority: Int
) : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread {
        // Maps the Android priority to the first Java priority whose threshold it reaches, else 10.
        var javaPriority = 10
        // For example, if the first index whose entry the priority reaches is 2, javaPriority
        // becomes 3. If no entry is reached, it stays 10.
        for (i in 0 until 10) {
            if (priority >= AndroidThreads.a[i]) {
                javaPriority = i + 1
                break
            }
        }
        val safeRunnable = DispatchRunnable4(priority, runnable)
        val thread = delegate.newThread(safeRunnable)
        // The priority is set after the delegate creates the thread, so it replaces whatever
        // priority the delegate gave it.
        thread.priority = javaPriority
        return thread
    }
}
