package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.feature.c3authenticationtest.C3AuthenticationTestScreenKt

class TitleStateSetter(val state: MutableState<String>) : (String) -> Unit {

    /**
     * Every value is forwarded to the screen's accessor together with state.
     */
    override fun invoke(value: String) {
        C3AuthenticationTestScreenKt.`_access$C3AuthenticationTestContent$lambda$2`(state, value)
    }
}
