/*
 * Bundles the five user-action handlers that a consent screen needs into one value.
 */
package com.galsavik.consent

data class ConsentCallbacks(
    val onSave: () -> Unit,
    val onSkip: () -> Unit,
    val onPurposeToggled: (String, Boolean) -> Unit,
    val onLinkClicked: (String) -> Unit,
    val onBackPressed: () -> Unit
)
