/*
 * Gives a composable focus each time its lifecycle owner resumes. The modifier attaches a
 * remembered FocusRequester and makes the node focusable. A DisposableEffect registers a lifecycle
 * observer that requests focus on ON_RESUME and removes that observer on dispose. Any exception
 * thrown by the focus request is swallowed.
 */
package com.galsavik.ui

import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun Modifier.focusOnResume(): Modifier {
    // Remembered so the same requester survives recomposition and stays tied to the node that the
    // returned modifier attaches.
    val focusRequester = remember { FocusRequester() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the owner, so a new owner disposes the old observer before a fresh one is
    // registered.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                try {
                    focusRequester.requestFocus()
                } catch (_: Throwable) {
                    // focus requester may not be attached on some app states
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // focusRequester comes before focusable, so requests reach this focusable node.
    return this
        .focusRequester(focusRequester)
        .focusable()
}
