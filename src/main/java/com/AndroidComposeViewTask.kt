/*
 * A Runnable that does one of three things to an AndroidComposeView, chosen by variant. Variant 0
 * repeatedly takes the last entry from view.i and invokes it inside a trace section. Variant 1
 * clears L0, checks that D0 is a hover-exit event and passes it to o. Every other variant
 * invalidates descendants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.os.Trace
import android.view.MotionEvent

import androidx.compose.ui.platform.AndroidComposeView

class AndroidComposeViewTask(private val view: AndroidComposeView, private val variant: Int) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    // The loop checks for emptiness again after each call, so entries added during
                    // an invocation also run, newest first.
                    while (view.i.isNotEmpty()) {
                        view.i.removeLast()()
                    }
                } finally {
                    // The trace section is ended even if an invocation throws.
                    Trace.endSection()
                }
            }
            1 -> {
                view.L0 = false
                // D0 must not be null at this point, or the !! throws.
                val event = view.D0!!
                // Any other masked action throws IllegalStateException with this message.
                check(event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    "The ACTION_HOVER_EXIT event was not cleared."
                }
                view.o(event)
            }
            // Variant 2 and any unmatched value behave the same.
            2 -> view.invalidateDescendants()
            else -> view.invalidateDescendants()
        }
    }
}
