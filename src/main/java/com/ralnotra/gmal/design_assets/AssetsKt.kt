/*
 * Extension composables on Assets that look an asset up by name and pass the call on to that
 * asset's own icon, image or painter renderer.
 */
package com.ralnotra.gmal.design_assets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun Assets.IconByName(
    name: String,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
) {
    // When getAssetByName returns null, the safe call skips drawing, so no icon appears and no
    // error is raised.
    getAssetByName(name)?.toIcon(contentDescription, modifier, tint)
}

@Composable
fun Assets.ImageByName(
    name: String,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
) {
    getAssetByName(name)?.toImage(contentDescription, modifier)
}

@Composable
fun Assets.PainterByName(name: String): Painter? {
    // A null result means the lookup failed, and callers must handle it before painting.
    return getAssetByName(name)?.toPainter()
}
