/*
 * Extension composables that resolve a name through getAssetByName and pass the call on to that
 * Asset's toIcon, toImage or toPainter, each of which loads its painter from resourceId.
 */
package com.ralnotra.gmao.design_assets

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
    // A null lookup skips the call, so the icon does not appear and no error is raised.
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
    return getAssetByName(name)?.toPainter()
}
