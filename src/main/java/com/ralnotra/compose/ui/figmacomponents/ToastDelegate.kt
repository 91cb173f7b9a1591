/*
 * Shows snackbar messages using holders that are assigned after construction. showToast launches a
 * coroutine on coroutineScope that calls showSnackbar on toastHostState, and nothing is shown if
 * either holder is null.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToastDelegate(
    var scaffoldState: ScaffoldState? = null,
    var toastHostState: SnackbarHostState? = null,
    var coroutineScope: CoroutineScope? = null
) {
    fun showToast(
        message: String,
        autoHide: Boolean = true,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        coroutineScope?.launch {
            toastHostState?.showSnackbar(
                message = message,
                duration = if (autoHide) duration else SnackbarDuration.Indefinite
            )
        }
    }
}
