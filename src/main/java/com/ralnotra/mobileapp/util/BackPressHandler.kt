/*
 * Registers a back-press callback with the dispatcher while the composable stays in composition,
 * and forwards each back press to the newest onBackPressed lambda.
 */
package com.ralnotra.mobileapp.util

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Lets the remembered callback always invoke the latest lambda
    val currentOnBackPressed by rememberUpdatedState(onBackPressed)

    // Remembered so that the same enabled callback object is added and later removed across
    // recompositions.
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on dispatcher, so a new dispatcher gets the callback after it is removed from the old
    // one; a null dispatcher gets nothing added.
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
