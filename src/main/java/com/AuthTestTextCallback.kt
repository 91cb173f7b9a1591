package com

import androidx.compose.runtime.MutableState

public class AuthTestTextCallback(
    public val state: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * Stores each new text in the held state, as the screen's text fields do.
     */
    override fun invoke(text: String) {
        state.value = text
    }
}
