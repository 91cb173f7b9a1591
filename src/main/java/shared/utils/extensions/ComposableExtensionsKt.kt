package shared.utils.extensions

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * [isKeyboardConnected] is used to check whether a keyboard is connected to the device or not.
 */
@Composable
fun isKeyboardConnected(): Boolean {
    val configuration = LocalConfiguration.current
    // Only KEYBOARD_NOKEYS means no keyboard; undefined or any other keyboard type counts as
    // connected.
    return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
}

/**
 * [rememberLifecycleEvent] is used for getting the lifecycle event of the component who is
 * using the [rememberLifecycleEvent] function.
 *
 * @param lifecycleOwner This is the lifecycle owner who gives the lifecycle event.
 * By default, this is coming from [LocalLifecycleOwner]
 */
@Composable
fun rememberLifecycleEvent(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current): Lifecycle.Event {
    // Stays ON_ANY until the first lifecycle event arrives.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner: a new owner removes the old observer and registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            state.value = event
        }
        // addObserver replays events up to the current state, so the value catches up at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    return state.value
}
