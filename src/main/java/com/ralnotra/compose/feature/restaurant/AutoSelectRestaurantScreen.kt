/*
 * Renders a full-screen loader filling all available space over the secondary background,
 * identified by a name derived from this function itself.
 */
package com.ralnotra.compose.feature.restaurant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.FullScreenLoader
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import shared.utils.simplifyMethodName

@Composable
fun AutoSelectRestaurantScreen() {
    // Reflection on the anonymous object's enclosing method yields this function's name,
    // simplified, or an empty string if unavailable.
    val screenName =
        object {}::class.java.enclosingMethod?.name?.simplifyMethodName()
            ?: ""
    FullScreenLoader(
        idPath = screenName,
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.backgroundSecondary())
    )
}
