/*
 * Column content for a tile card that shows nothing when the tile is empty. Otherwise it stacks
 * two layers in one full-size box: the tile's bitmap, cropped to fill the space, and an overlay
 * that paints a rectangle of the given color over it.
 */
package com

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag

import com.ralnotra.compose.ui.figmacomponents.Tile

class TileCardContent(
    private val tile: Tile,
    private val testTag: String,
    private val color: Long
) {
    @Composable
    public operator fun ColumnScope.invoke() {
        if (!tile.isEmpty) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The test tag goes on the image only, so tests find the bitmap rather than the
                // overlay.
                Image(
                    bitmap = tile.bitmap.asImageBitmap(),
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(testTag)
                )
                // Declared after the image, so Box draws this layer on top of it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithContent {
                            drawContent()

                            // drawRect runs after drawContent, so the color lands over everything
                            // beneath; color is a packed ARGB Long, so its alpha sets how much of
                            // the image shows through.
                            drawRect(Color(color))
                        }
                )
            }
        }
    }
}
