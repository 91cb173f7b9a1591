/*
 * Draws a navigation icon inside a BoxScope, chosen by the NavigationButton value. CLOSE shows a
 * close icon and BACK shows a left chevron, both tinted with the foregroundPrimary color.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcChevronLeftDefault32
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.theme.foregroundPrimary

class ScannerNavigationIconContent(
    private val navigationButton: NavigationButton,
) {
    @Composable
    fun BoxScope.Content() {
        // Any value other than CLOSE or BACK draws nothing.
        when (navigationButton) {
            NavigationButton.CLOSE -> {
                Icons.IcCloseDefault32(tint = Colors.foregroundPrimary())
            }

            // The empty semantics block adds no properties to the chevron.
            NavigationButton.BACK -> {
                Icons.IcChevronLeftDefault32(
                    tint = Colors.foregroundPrimary(),
                    modifier = Modifier.semantics {},
                )
            }

            else -> {}
        }
    }
}
