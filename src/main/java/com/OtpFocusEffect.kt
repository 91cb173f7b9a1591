/*
 * Runs as a coroutine effect that may clear the email text, waits 100 ms, and then marks the field
 * focused and requests focus.
 */
package com

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class OtpFocusEffect(
    val email: androidx.compose.runtime.MutableState<String>,
    val shouldFocus: Boolean,
    val focusRequester: FocusRequester,
    val focusedState: androidx.compose.runtime.MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing happens only when focus is wanted and six or more characters are present, so
        // "123456" becomes empty and "12345" stays.
        val value = if (email.value.length >= 6 && shouldFocus) "" else email.value
        email.value = value

        delay(100L)
        if (shouldFocus) {
            focusedState.value = true
            focusRequester.requestFocus()
        }
    }
}
