package com

import androidx.compose.runtime.MutableState

/** Stores the entered text in [password]. */
class ChangePasswordTextSetter(
    val password: MutableState<String>,
) : (String) -> Unit {
    /**
     * Each call replaces the previous value whole; nothing is checked or trimmed.
     */
    override fun invoke(text: String) { password.value = text }
}
