package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composable

// Configuration of one TextFieldBase preview variant.
data class TextFieldPreviewConfig(
    val label: String,
    val text: String = "",
    val placeholder: String? = null,
    val isError: Boolean = false,
    val enabled: Boolean = true,
    val readOnly: Boolean = false,
    val showClearButton: Boolean = true,
    val numbersOnly: Boolean = false,
    val trailingIcon: @Composable (() -> Unit)? = null,
    val supportingText: @Composable (() -> Unit)? = null,
)
