/*
 * Debug composable that logs, under the tag AppInspect, a running composition count for its
 * caller.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import timber.log.Timber

@Suppress("MagicNumber")
@Composable
fun LogCompositions(
    tag: String,
    msg: String
) {
    val compositionsCount = remember { Ref(0) }

    // SideEffect runs after each committed composition, so the logged value lags by one and the
    // first composition logs 0.
    SideEffect {
        compositionsCount.value++
    }
    Timber.tag("AppInspect").d("$tag - Compositions: $msg ${compositionsCount.value}")
}
