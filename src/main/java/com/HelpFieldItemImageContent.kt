/*
 * Fills its enclosing Box with the help item's image icon, tinting both the image and its
 * placeholder with the primary foreground color. When the item has no image, nothing is drawn.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnotra.compose.ui.components.McMenuIcon
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.presentation.helpandsupport.models.HelpAndSupportFieldItem

class HelpFieldItemImageContent(
    val item: HelpAndSupportFieldItem,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // Copying into a local lets the null check smart-cast to a non-null String for
        // `McMenuIcon`.
        val image: String? = item.image
        if (image != null) {
            McMenuIcon(
                modifier = Modifier.fillMaxSize(),
                image = image,
                tint = Colors.foregroundPrimary(),
                placeholderTint = Colors.foregroundPrimary(),
            )
        }
    }
}
