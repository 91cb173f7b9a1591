package shared.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput

/**
 * This is for preventing the click to go through nested composable
 */
fun Modifier.preventClickThrough(): Modifier {
    return composed {
        pointerInput(Unit) {
            awaitPointerEventScope {
                // Loops for the modifier's lifetime, consuming every pointer change so other
                // handlers see it as already consumed.
                while (true) {
                    awaitPointerEvent().changes.forEach {
                        it.consume()
                    }
                }
            }
        }
    }
}
