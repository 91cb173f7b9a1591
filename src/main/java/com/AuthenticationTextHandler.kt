/*
 * Writes every string it receives into the wrapped Compose state, replacing the previous value.
 */
package com

import androidx.compose.runtime.MutableState

class AuthenticationTextHandler(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
