package com

import androidx.compose.runtime.MutableState

class TitleStateSetter(val state: MutableState<String>) : (String) -> Unit {

    /**
     * Every value is written to state, as the screen's state setter does.
     */
    override fun invoke(value: String) {
        state.value = value
    }
}
