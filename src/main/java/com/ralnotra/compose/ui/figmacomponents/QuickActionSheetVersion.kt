package com.ralnotra.compose.ui.figmacomponents

/***
 * The available orientations for QuickActionSheet Buttons
 */
enum class QuickActionSheetVersion {
    /** Displays NO Action Buttons */
    NONE,

    /** Displays Action Buttons vertically */
    VERTICAL,

    /** Displays Action Buttons horizontally */
    HORIZONTAL
}
