/*
 * Darkens the whole box except a scanning window and lays the scan area component over that
 * window. Both use the same width, height and vertical offset, so the frame stays aligned with the
 * hole in the scrim.
 */
package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galsavik.scanner.components.ScanArea

/**
 * Camera mask overlay that renders the scanning window with the provided aspect ratio.
 * Set [percentage] to control the vertical positioning (0f = top, 1f = bottom).
 */
@Composable
fun BoxWithConstraintsScope.CameraMaskOverlayContent(
    scanWidth: Dp,
    aspectRatio: Float,
    percentage: Float,
) {
    // Height is width divided by aspect ratio, e.g. 300.dp at 1.5f gives 200.dp.
    val scanHeight = scanWidth / aspectRatio
    val availableSpace = (maxHeight - scanHeight).coerceAtLeast(0.dp)
    // Clamping the free space and the percentage keeps the window inside the box; e.g. maxHeight
    // 800.dp and height 200.dp leave 600.dp, and 0.5f puts the window's top at 300.dp.
    val verticalOffset = availableSpace * percentage.coerceIn(0f, 1f)

    val materializedScrim = remember(scanWidth, scanHeight, verticalOffset) {
        ScanMaskDrawer(
            scanWidth = scanWidth,
            scanHeight = scanHeight,
            scanOffset = verticalOffset
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .drawWithContent(materializedScrim)
    )

    ScanArea(
        modifier = Modifier
            .size(scanWidth, scanHeight)
            .align(Alignment.TopCenter)
            .offset(x = 0.dp, y = verticalOffset)
    )
}
