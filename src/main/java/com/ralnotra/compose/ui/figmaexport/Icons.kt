package com.ralnotra.compose.ui.figmaexport

/**
 * Namespace receiver: icon composables such as Flag are declared as extension functions on it.
 */
object Icons {
}
