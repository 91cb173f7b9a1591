package com

import androidx.compose.runtime.MutableState
import com.ralnotra.compose.feature.c3authenticationtest.C3AuthenticationTestScreenKt

public class AuthTestTextCallback(
    public val state: MutableState<String>,
) : Function1<String, Unit> {
    /**
     * Hands each new text, along with the held state, to the screen's lambda.
     */
    override fun invoke(p1: String) {
        C3AuthenticationTestScreenKt.`_access$C3AuthenticationTestContent$lambda$11`(state, p1)
    }
}
