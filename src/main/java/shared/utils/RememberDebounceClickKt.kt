package shared.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember

@Composable
fun rememberDebounceClick(
    time: Long = 1000L,
    onClick: () -> Unit,
): () -> Unit {
    val lastClickTime = remember {
        mutableLongStateOf(0L)
    }
    return remember {
        {
            val currentTime = System.currentTimeMillis()
            // Drops clicks within time ms of the last accepted one; the first passes because
            // lastClickTime starts at 0.
            if (currentTime - lastClickTime.longValue >= time) {
                onClick()
                lastClickTime.longValue = currentTime
            }
        }
    }
}
