/*
 * Pairs a rule's text with its Verification state.
 */
package com.ralnotra.compose.ui.figmacomponents

data class PasswordRule(
    val rule: String,
    val verification: Verification,
)
