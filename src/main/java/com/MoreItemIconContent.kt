/*
 * Draws a menu item's icon so that it fills the Box it is invoked in.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ralnotra.compose.ui.components.McMenuIcon
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.presentation.more.models.MoreItem

/**
 * Icon content of a [MoreItem] row, drawn inside a [BoxScope].
 */
class MoreItemIconContent(val item: MoreItem) {

    /**
     * Being an extension on BoxScope, this can only be called inside a Box content lambda.
     */
    @Composable
    operator fun BoxScope.invoke() {
        // The drawable comes from item.image, and both the drawable tint and the background tint
        // use the primary foreground color.
        McMenuIcon(
            modifier = Modifier.fillMaxSize(),
            drawableRes = item.image,
            drawableTint = Colors.foregroundPrimary(),
            backgroundTint = Colors.foregroundPrimary(),
        )
    }
}
