/*
 * Runs one of two jobs on a shared list, chosen by mode. Mode 0 makes each item, taken as a View,
 * invisible; any other mode shuts the items down as executor services.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.view.View
import androidx.fragment.app.FragmentTransition
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class TransitionRunnable(
    private val items: ArrayList<Any?>,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> FragmentTransition.setViewVisibility(items as ArrayList<View>, View.INVISIBLE)
            else -> {
                val executors = items as ArrayList<ExecutorService>
                // Every executor is told to stop before any wait starts, and each is then awaited
                // in turn for up to one second.
                executors.forEach { it.shutdownNow() }
                executors.forEach { it.awaitTermination(1, TimeUnit.SECONDS) }
            }
        }
    }
}
