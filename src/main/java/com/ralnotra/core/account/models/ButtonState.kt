/*
 * Holds two independent flags, and nothing here stops both being true together.
 */
package com.ralnotra.core.account.models

data class ButtonState(
    val isEnabled: Boolean,
    val isLoading: Boolean
)
