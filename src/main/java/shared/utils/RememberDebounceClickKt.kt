/*
 * Wraps a click handler so calls within the time window after an accepted call are dropped.
 */
package shared.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberDebounceClick(
    time: Long = 1000L,
    onClick: () -> Unit,
): () -> Unit {
    val lastClickTime = remember {
        mutableLongStateOf(0L)
    }
    // Keeps the newest onClick, so the lambda remembered once never runs a stale handler.
    val currentOnClick = rememberUpdatedState(onClick)
    return remember {
        {
            val currentTime = System.currentTimeMillis()
            // With time 1000, a click 400 ms after an accepted one is ignored; the first always
            // passes, since the stamp starts at zero.
            if (currentTime - lastClickTime.longValue >= time) {
                currentOnClick.value()
                lastClickTime.longValue = currentTime
            }
        }
    }
}
