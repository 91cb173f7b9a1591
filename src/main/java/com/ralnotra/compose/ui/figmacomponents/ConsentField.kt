/*
 * Holds one consent entry's state, text and accessibility labels. The var properties can be
 * reassigned after construction, while the val ones stay fixed.
 */
package com.ralnotra.compose.ui.figmacomponents

data class ConsentField(
    val required: Boolean,
    val accepted: Boolean,
    val consentName: String,
    val text: String,
    val errorMessage: String?,
    val accessibilityRequiredField: String?,
    var consentUrlString: String?,
    var consentUrlIconAccessibilityLabel: String?,
    var consentFieldId: String,
    var toggleSwitchAction: String,
    var termsUrlContentDescription: String,
    var contentDescription: String
)
