/*
 * A text-change callback that writes each received string into the held MutableState, replacing
 * the previous value.
 */
package com

import androidx.compose.runtime.MutableState

internal class LoginTextChangeHandler(private val state: MutableState<String>) :
    Function1<String, Unit> {

    override operator fun invoke(text: String) {
        state.value = text
    }
}
