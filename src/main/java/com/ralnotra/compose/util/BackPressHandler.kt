package com.ralnotra.compose.util

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Handles the system back button press action.
 *
 * This Composable function sets up a listener for the system back button press and provides
 * a way to handle the back action. If the `dispatcher` parameter is provided, it will be used to
 * register the back press listener; otherwise, the default `onBackPressedDispatcher` from
 * `LocalOnBackPressedDispatcherOwner` will be used. The `onBackPressed` lambda is invoked when
 * the back button is pressed.
 *
 * @param dispatcher The `OnBackPressedDispatcher` to use. Defaults to the current
 * `LocalOnBackPressedDispatcherOwner`.
 * @param onBackPressed The lambda to be invoked when the back button is pressed.
 */
@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Lets the single remembered callback always call the latest lambda without registering again.
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    val backCallback = remember {
        // Always enabled, so every back press reaches onBackPressed while registered; later
        // registered callbacks take precedence.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }
    // A new dispatcher disposes the old registration before adding the same callback again; with
    // null, back presses are not intercepted.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
