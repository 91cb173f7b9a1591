package com

import androidx.compose.runtime.MutableState

class TextStateUpdater(val state: MutableState<String>) : (String) -> Unit {
    /**
     * Each new string is written to the state, as the content's state setter does.
     */
    override fun invoke(value: String) {
        state.value = value
    }
}
