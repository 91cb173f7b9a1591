/*
 * Holds an overall validity flag alongside the individual rule results.
 */
package com.ralnotra.compose.ui.figmacomponents

data class PasswordValidationResult(
    val isPasswordValid: Boolean,
    val rules: List<PasswordRule>,
)
