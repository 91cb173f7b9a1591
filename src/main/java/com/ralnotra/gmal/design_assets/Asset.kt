/*
 * Describes a named drawable resource. Implementers supply only name and resourceId, and the
 * default composables render that same resource as a Material 3 Icon, an Image or a Painter.
 */
package com.ralnotra.gmal.design_assets

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

interface Asset {
    val name: String
    val resourceId: Int

    /**
     * The default Color.Unspecified tint keeps the drawable's own colors; toImage takes no tint at
     * all.
     */
    @Composable
    fun toIcon(
        contentDescription: String? = null,
        modifier: Modifier = Modifier,
        tint: Color = Color.Unspecified
    ) {
        Icon(
            painter = painterResource(id = resourceId),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
    }

    @Composable
    fun toImage(
        contentDescription: String? = null,
        modifier: Modifier = Modifier
    ) {
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = contentDescription,
            modifier = modifier
        )
    }

    @Composable
    fun toPainter(): Painter = painterResource(id = resourceId)
}
