/*
 * Lists the effects the help and support screen emits: a navigation event to follow, or a string
 * for the clipboard.
 */
package com.ralnotra.presentation.helpandsupport

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class HelpAndSupportEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : HelpAndSupportEffect()
    data class PutDataInClipboard(val clipboardData: String) : HelpAndSupportEffect()
}
