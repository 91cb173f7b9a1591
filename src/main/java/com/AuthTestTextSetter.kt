/*
 * Writes each string it is called with into the wrapped Compose state.
 */
package com

import androidx.compose.runtime.MutableState

class AuthTestTextSetter(private val state: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(value: String) {
        state.value = value
    }
}
