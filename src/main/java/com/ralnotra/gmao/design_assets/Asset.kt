/*
 * Describes a named drawable resource and gives it default composable renderers. Each renderer
 * loads the painter from resourceId every time it is called, so an implementer only has to supply
 * name and resourceId.
 */
package com.ralnotra.gmao.design_assets

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

interface Asset {
    val name: String
    /**
     * Must be a drawable resource id that painterResource can load, or every renderer below fails
     * when it composes.
     */
    val resourceId: Int

    @Composable
    fun toImage(
        contentDescription: String? = null,
        modifier: Modifier = Modifier,
    ) {
        Image(
            painter = painterResource(resourceId),
            contentDescription = contentDescription,
            modifier = modifier,
        )
    }

    @Composable
    fun toIcon(
        contentDescription: String? = null,
        modifier: Modifier = Modifier,
        tint: Color = Color.Unspecified,
    ) {
        Icon(
            painter = painterResource(resourceId),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
    }

    @Composable
    fun toPainter(): Painter {
        return painterResource(resourceId)
    }
}
