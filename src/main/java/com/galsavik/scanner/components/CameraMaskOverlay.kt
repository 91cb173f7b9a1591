package com.galsavik.scanner.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import com.CameraMaskOverlayContent
import com.CornerConfig
import com.galsavik.figma.tokens.android.tokens.Dimensions
import quavaza.scanner.R
import shared.utils.simplifyMethodName

/**
 * Every corner reuses one drawable drawn for the top-left, and a scale of -1 mirrors it about its
 * own centre to face the other corners.
 */
internal val CornerPlacements = listOf(
    CornerConfig(
        alignment = Alignment.TopStart,
        scaleX = 1f,
        scaleY = 1f
    ),
    CornerConfig(
        alignment = Alignment.TopEnd,
        scaleX = -1f,
        scaleY = 1f
    ),
    CornerConfig(
        alignment = Alignment.BottomStart,
        scaleX = 1f,
        scaleY = -1f
    ),
    CornerConfig(
        alignment = Alignment.BottomEnd,
        scaleX = -1f,
        scaleY = -1f
    )
)

@Composable
fun CameraMaskOverlay(
    idPath: String,
    modifier: Modifier,
    aspectRatio: Dp,
    scanHeight: Dp,
    scanWidth: Dp
) {
    // The anonymous object's enclosing method gives this composable's name for the test tag
    val composableName = object {}.javaClass.enclosingMethod?.name
    // When the enclosing method can't be resolved, the tag ends in a bare slash after idPath.
    val functionIdentifier = composableName?.simplifyMethodName() ?: ""
    val finalTestTag = "$idPath/$functionIdentifier"

    BoxWithConstraints(
        modifier = modifier
            .testTag(
                finalTestTag
            ),
        content = {
            CameraMaskOverlayContent(
                scanWidth = scanWidth,
                aspectRatio = aspectRatio,
                scanHeight = scanHeight
            )
        }
    )
}

@Composable
fun Corner(modifier: Modifier) {
    // The empty description and cleared semantics keep these decorative corners out of the
    // accessibility tree.
    Image(
        painter = painterResource(R.drawable.scan_target_corner),
        contentDescription = "",
        modifier = modifier
            .size(Dimensions.xl)
            .clearAndSetSemantics { }
    )
}

@Composable
fun ScanArea(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Each corner's own align overrides the box's TopStart default, so the four land in
        // separate corners.
        CornerPlacements.forEach { config ->
            Corner(
                modifier = Modifier
                    .align(config.alignment)
                    .scale(
                        scaleX = config.scaleX,
                        scaleY = config.scaleY
                    )
            )
        }
    }
}
