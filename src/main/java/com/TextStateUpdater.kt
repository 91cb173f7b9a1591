package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.feature.c3authenticationtest.`access$C3AuthenticationTestContent$lambda$14`

class TextStateUpdater(val state: MutableState<String>) : (String) -> Unit {
    /**
     * Each new string goes with the state to the content's lambda accessor.
     */
    override fun invoke(value: String) {
        `access$C3AuthenticationTestContent$lambda$14`(state, value)
    }
}
